/*
 * Finds the views of the common pay layout and tracks whether a rebind is pending. The static
 * sViewsWithIds table gives each view id a slot from 1 to 12, with slot 0 for the root.
 * mapBindings fills a 13-slot array from this table, and the second constructor casts each slot
 * into the matching parent field. No variables or observed fields exist, so rebinding only clears
 * the dirty flag.
 */
package com.sf.walletlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sf.walletlibrary.R;

public class TocwalletActivityCommonPayBindingImpl extends TocwalletActivityCommonPayBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot must match the cast used in the constructor below; for example,
        // btn_confirm_pay goes to slot 12, which becomes btnConfirmPay.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigator_bar, 1);
        sViewsWithIds.put(R.id.rl_deposit_info, 2);
        sViewsWithIds.put(R.id.tv_need_pay_amount, 3);
        sViewsWithIds.put(R.id.ll_fee_left, 4);
        sViewsWithIds.put(R.id.tv_fee_left, 5);
        sViewsWithIds.put(R.id.img_fee_left_selected, 6);
        sViewsWithIds.put(R.id.ll_wechat_pay, 7);
        sViewsWithIds.put(R.id.tv_wechat_pay, 8);
        sViewsWithIds.put(R.id.img_wechat_pay_selected, 9);
        sViewsWithIds.put(R.id.ll_go_recharge, 10);
        sViewsWithIds.put(R.id.tv_go_recharge, 11);
        sViewsWithIds.put(R.id.btn_confirm_pay, 12);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TocwalletActivityCommonPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one slot for the root plus the twelve mapped ids; the constructor reads slot 12,
        // so the count cannot be smaller.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public TocwalletActivityCommonPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.sf.trtms.lib.widget.NavigatorBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root view, and setRootTag then ties this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Trace: the flag starts at -1, this sets it to 1 and requests a rebind,
                // hasPendingBindings then reports true, and executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
