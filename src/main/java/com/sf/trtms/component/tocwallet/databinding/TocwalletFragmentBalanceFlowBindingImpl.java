/*
 * Implements the balance flow binding for a layout that declares no variables. mapBindings places
 * the root and the five views with ids in slots 0 to 5, and the constructor hands these views to
 * the abstract base in its own order. The dirty flags only record whether a pass is pending,
 * because executeBindings has no values to write.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;

/**
 * Binding for tocwallet_fragment_balance_flow with no layout variables; it only caches the views
 * that have ids.
 */
public class TocwalletFragmentBalanceFlowBindingImpl extends TocwalletFragmentBalanceFlowBinding {

    /**
     * Null because the layout has no include tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1; slot 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_no_trade_detail, 1);
        sViewsWithIds.put(R.id.tv_error_description, 2);
        sViewsWithIds.put(R.id.ll_trade_detail, 3);
        sViewsWithIds.put(R.id.refresh_recycle_view, 4);
        sViewsWithIds.put(R.id.btn_withdraw_deposits, 5);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TocwalletFragmentBalanceFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TocwalletFragmentBalanceFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so slot 5 (the button) comes first
        // and slot 1 comes second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.sf.trtms.lib.widget.refreshview.StatusRefreshRecycleView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag once it has been matched, so setRootTag can attach this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit marks a full invalidation; there are no variable bits.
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
            // Only clears the pending state; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
