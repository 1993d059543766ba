/*
 * Locates the wallet pay layout's views and keeps a dirty flag for rebinding. sViewsWithIds gives
 * each of the 18 view ids a slot from 1 to 18, with the root at slot 0. mapBindings returns a
 * 19-slot array, and the second constructor casts every slot into the parent field it belongs to.
 * No variables or observed fields exist here, so executeBindings has nothing to write into the
 * views and only clears the flag.
 */
package com.sf.walletlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sf.walletlibrary.R;

public class TocwalletActivityWalletPayBindingImpl extends TocwalletActivityWalletPayBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must agree with the casts in the constructor: key_board is slot 18 and is cast to
        // NumberKeyboardView, while key_board_container is slot 17 and becomes a FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_container, 1);
        sViewsWithIds.put(R.id.rl_pay_top, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.line_1, 5);
        sViewsWithIds.put(R.id.rl_pay_container, 6);
        sViewsWithIds.put(R.id.tv_pay_scene, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.line_2, 9);
        sViewsWithIds.put(R.id.view_pay_way, 10);
        sViewsWithIds.put(R.id.tv_pay_way, 11);
        sViewsWithIds.put(R.id.rl_check_container, 12);
        sViewsWithIds.put(R.id.tv_check_title, 13);
        sViewsWithIds.put(R.id.tv_check_description, 14);
        sViewsWithIds.put(R.id.password_view, 15);
        sViewsWithIds.put(R.id.tv_forget_password, 16);
        sViewsWithIds.put(R.id.key_board_container, 17);
        sViewsWithIds.put(R.id.key_board, 18);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TocwalletActivityWalletPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slot 0 for the root plus the 18 mapped ids; the constructor reads up to slot
        // 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public TocwalletActivityWalletPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields tells the parent there is nothing to observe, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.sf.walletlibrary.widget.NumberKeyboardView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (com.sf.walletlibrary.widget.PasswordView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.sf.walletlibrary.widget.MoneyTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind as soon as the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1 before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and nothing is stored, since no binding expression reads
        // one.
        return
        true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
