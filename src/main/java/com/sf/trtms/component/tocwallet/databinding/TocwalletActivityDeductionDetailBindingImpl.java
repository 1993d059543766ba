/*
 * Concrete binding for the deduction detail screen. The static table gives thirteen view ids slots
 * 1 to 13, and mapBindings walks the inflated tree into a fourteen-entry array with the root at 0.
 * The constructor casts each slot and passes it in the parent's parameter order. No data is bound,
 * so the only state is the one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.NavigatorBar;

/**
 * The root LinearLayout has no id, so it is kept as mboundView0; the views with ids fill slots 1
 * to 13.
 */
public class TocwalletActivityDeductionDetailBindingImpl extends TocwalletActivityDeductionDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigator_bar, 1);
        sViewsWithIds.put(R.id.top_title_tv, 2);
        sViewsWithIds.put(R.id.undeducted_amount_above_zero_group, 3);
        sViewsWithIds.put(R.id.undeducted_amount_tv, 4);
        sViewsWithIds.put(R.id.deductible_amount_tv, 5);
        sViewsWithIds.put(R.id.deducted_amount_tv, 6);
        sViewsWithIds.put(R.id.deduction_tip_tv, 7);
        sViewsWithIds.put(R.id.leasing_company_tv, 8);
        sViewsWithIds.put(R.id.contract_number_tv, 9);
        sViewsWithIds.put(R.id.current_lease_tv, 10);
        sViewsWithIds.put(R.id.lease_month_tv, 11);
        sViewsWithIds.put(R.id.payment_date_tv, 12);
        sViewsWithIds.put(R.id.order_number_tv, 13);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public TocwalletActivityDeductionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the thirteen id slots plus the root at 0. A new id in sViewsWithIds needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public TocwalletActivityDeductionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, not the slots. contract_number_tv at slot 9 comes
        // first, then current_lease_tv at 10, and undeducted_amount_above_zero_group at 3 is cast
        // to LinearLayout as the twelfth view.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (NavigatorBar) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Stays true from the constructor's invalidateAll until executeBindings clears the
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; the views keep whatever text they were given directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
