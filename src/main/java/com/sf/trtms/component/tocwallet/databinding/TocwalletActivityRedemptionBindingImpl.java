/*
 * Binds the views of the redemption layout to the fields of TocwalletActivityRedemptionBinding and
 * tracks whether a rebind is pending. mapBindings fills an 11-slot array from the inflated tree.
 * Slot 0 is the root RelativeLayout, and slots 1 to 10 come from the ids in sViewsWithIds. The
 * three-argument constructor casts the slots into the superclass constructor, then tags the root
 * and requests a first rebind. mDirtyFlags is read and written only inside synchronized blocks on
 * this instance: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;

public class TocwalletActivityRedemptionBindingImpl extends TocwalletActivityRedemptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigator_bar, 1);
        sViewsWithIds.put(R.id.ll_no_guarantee_detail, 2);
        sViewsWithIds.put(R.id.tv_error_description, 3);
        sViewsWithIds.put(R.id.ll_trade_detail, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.refresh_recycle_view, 6);
        sViewsWithIds.put(R.id.ll_select_all, 7);
        sViewsWithIds.put(R.id.cb_select_all, 8);
        sViewsWithIds.put(R.id.tv_selected_count, 9);
        // For example, btn_drawback_deposits maps to 10, so bindings[10] becomes the Button passed
        // first below, and cb_select_all maps to 8, which becomes the CheckBox passed second.
        sViewsWithIds.put(R.id.btn_drawback_deposits, 10);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public TocwalletActivityRedemptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slot 0 for the root plus the ten id slots. sIncludes is null because
        // the layout includes no other binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TocwalletActivityRedemptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor: Button, CheckBox, three
        // LinearLayouts, NavigatorBar, StatusRefreshRecycleView, then three TextViews. A type that
        // does not match the layout makes the cast fail. The 0 means no observed fields, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.sf.trtms.lib.widget.NavigatorBar) bindings[1]
            , (com.sf.trtms.lib.widget.refreshview.StatusRefreshRecycleView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later bind calls on the same root can find
        // it, before invalidateAll marks it dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. The field's initial all-ones value is also nonzero, so a
                // binding reports pending work from the moment it is created.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout. Every id is accepted and ignored, and true is
        // returned.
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
            // There are no expressions to evaluate, so a rebind only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
