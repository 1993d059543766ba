/*
 * Concrete binding for the monthly income layout. It walks the inflated tree once, using a table
 * from view ids to array slots, passes the views it finds to the parent constructor and keeps the
 * root LinearLayout itself. No expressions are bound here, so the dirty-flag cycle only tracks a
 * single invalidate-all bit, and executeBindings just clears it.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;

public class TocwalletFragmentIncomeMonthBindingImpl extends TocwalletFragmentIncomeMonthBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. Slot 0 is reserved for the root,
        // so the twelve ids fill slots 1 to 12, which is why the array length requested below is
        // 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.year_month_switch, 1);
        sViewsWithIds.put(R.id.current_date, 2);
        sViewsWithIds.put(R.id.income_title, 3);
        sViewsWithIds.put(R.id.income, 4);
        sViewsWithIds.put(R.id.month_chart, 5);
        sViewsWithIds.put(R.id.month_pic, 6);
        sViewsWithIds.put(R.id.month_tag_pic, 7);
        sViewsWithIds.put(R.id.money, 8);
        sViewsWithIds.put(R.id.percent_layout, 9);
        sViewsWithIds.put(R.id.income_status, 10);
        sViewsWithIds.put(R.id.income_percent, 11);
        sViewsWithIds.put(R.id.income_list, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TocwalletFragmentIncomeMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into a 13-slot Object array. The second constructor casts
        // each slot by position, so a slot number in the table and the cast applied to that slot
        // must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public TocwalletFragmentIncomeMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable objects are tracked. Arguments follow the
        // parent constructor's order rather than slot order: slot 2 (current_date) is passed first
        // and slot 1 (year_month_switch) last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.sf.trtms.lib.widget.refreshview.RefreshRecycleView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.sf.trtms.component.tocwallet.widget.income.IncomeMonthLineChart) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.sf.trtms.component.tocwallet.widget.YearMonthSwitchView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root returns
        // this instance.
        setRootTag(root);
        // Schedules the first pass. The all-ones field initializer has already run, and
        // invalidateAll now replaces it with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding has, so setting it alone marks everything
                // stale.
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a queued pass has not yet cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, since this binding has no variable fields.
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
            // With nothing to evaluate, a pass only clears the flags under the same lock that
            // invalidateAll uses, which makes hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
