/*
 * Binds the withdraw screen layout to typed fields. It fills 19 slots from the view tree, passes
 * 18 of them to the parent in the parent's parameter order, and keeps the outer LinearLayout as
 * rootLayout. Binding state is one dirty flag under the object's lock; a rebind only clears it.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.NavigatorBar;

public class TocwalletActivityWithdrawBindingImpl extends TocwalletActivityWithdrawBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigator_bar, 1);
        sViewsWithIds.put(R.id.ll_user_name, 2);
        sViewsWithIds.put(R.id.tv_name_title, 3);
        sViewsWithIds.put(R.id.et_account_name, 4);
        sViewsWithIds.put(R.id.iv_divider_one, 5);
        sViewsWithIds.put(R.id.ll_bank_num, 6);
        sViewsWithIds.put(R.id.selectBackCardTv, 7);
        sViewsWithIds.put(R.id.iv_divider_two, 8);
        sViewsWithIds.put(R.id.iv_divider_three, 9);
        sViewsWithIds.put(R.id.rl_withdraw_input, 10);
        sViewsWithIds.put(R.id.tv_withdraw_title, 11);
        sViewsWithIds.put(R.id.tv_rmb_unit, 12);
        sViewsWithIds.put(R.id.et_withdraw_deposit_money, 13);
        sViewsWithIds.put(R.id.iv_input_delete, 14);
        sViewsWithIds.put(R.id.iv_divider_four, 15);
        sViewsWithIds.put(R.id.tv_balance_show, 16);
        sViewsWithIds.put(R.id.tv_withdraw_all, 17);
        sViewsWithIds.put(R.id.btn_withdraw_deposits, 18);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public TocwalletActivityWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 18 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public TocwalletActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: btnWithdrawDeposits, the first parameter, receives bindings[18], the slot of
        // R.id.btn_withdraw_deposits; etAccountName receives bindings[4].
        super(bindingComponent, root, 0
            , (Button) bindings[18]
            , (TextView) bindings[4]
            , (EditText) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (NavigatorBar) bindings[1]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so later lookups from the view return it.
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x1 and queues a rebind.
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
            // Nonzero from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
