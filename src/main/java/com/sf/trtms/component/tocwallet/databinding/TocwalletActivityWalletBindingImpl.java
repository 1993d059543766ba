/*
 * Binds the wallet screen layout to typed view fields. The constructor collects 29 views from the
 * inflated tree and hands 28 of them to the parent class in that class's parameter order. It keeps
 * the outer LinearLayout itself, then marks the binding dirty. No variables or observable fields
 * are bound, so a rebind only clears the dirty flag. mDirtyFlags is the only shared state, and it
 * is read and written under the object's lock.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.widget.RefreshLayout;
import com.sf.trtms.lib.widget.NavigatorBar;

public class TocwalletActivityWalletBindingImpl extends TocwalletActivityWalletBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root
        // view, which is why numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigator_bar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.topTipView, 3);
        sViewsWithIds.put(R.id.topInfo, 4);
        sViewsWithIds.put(R.id.totalAmountTitle, 5);
        sViewsWithIds.put(R.id.totalAmountTv, 6);
        sViewsWithIds.put(R.id.tv_withdraw, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.freightTitle, 9);
        sViewsWithIds.put(R.id.guaranteeTitle, 10);
        sViewsWithIds.put(R.id.oilCardTitle, 11);
        sViewsWithIds.put(R.id.freightTv, 12);
        sViewsWithIds.put(R.id.guaranteeTv, 13);
        sViewsWithIds.put(R.id.oilCardTv, 14);
        sViewsWithIds.put(R.id.group_b_tab_need_gone, 15);
        sViewsWithIds.put(R.id.rl_recharge_strategy, 16);
        sViewsWithIds.put(R.id.iv_recharge_icon, 17);
        sViewsWithIds.put(R.id.tv_quick_master, 18);
        sViewsWithIds.put(R.id.tv_recharge_smoothly, 19);
        sViewsWithIds.put(R.id.tv_go_recharge_button, 20);
        sViewsWithIds.put(R.id.pendingAccountBorder, 21);
        sViewsWithIds.put(R.id.pendingIncomeIcon, 22);
        sViewsWithIds.put(R.id.pendingAccountTv, 23);
        sViewsWithIds.put(R.id.monthlyIncomeBorder, 24);
        sViewsWithIds.put(R.id.monthlyIncomeIcon, 25);
        sViewsWithIds.put(R.id.currentMonthTv, 26);
        sViewsWithIds.put(R.id.monthlyIncomeTv, 27);
        sViewsWithIds.put(R.id.group_b_need_gone, 28);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public TocwalletActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills an array of 29 slots: 28 id slots plus
        // the root at 0. The count must equal the highest slot in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public TocwalletActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first,
        // bindings[26], is the view registered under R.id.currentMonthTv. The 0 means no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[26]
            , (View) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (Group) bindings[28]
            , (Group) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[24]
            , (ImageView) bindings[25]
            , (TextView) bindings[27]
            , (NavigatorBar) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[23]
            , (ImageView) bindings[22]
            , (RefreshLayout) bindings[2]
            , (RelativeLayout) bindings[16]
            , (CardView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that inflation left on the root layout now that it has been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so the binding can be found again from that
        // view.
        setRootTag(root);
        // Runs after field initializers, so the all-ones starting value of mDirtyFlags is replaced
        // by 0x1 here and a rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value makes hasPendingBindings report true
                // until executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it inside this call.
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

    /**
     * Returns true for any id and keeps nothing from the passed value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // With no expressions to evaluate, executing only clears the dirty flag, which ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
