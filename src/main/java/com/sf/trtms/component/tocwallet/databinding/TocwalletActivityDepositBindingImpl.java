/*
 * Concrete deposit binding. navigator_bar, tv_deposit_money and rl_deposit_view take slots 1 to 3,
 * and mapBindings gathers them with the root at slot 0 into a four-entry array. The constructor
 * casts each slot to its view type. The single dirty bit is the only state: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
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
 * Binding for tocwallet_activity_deposit with no layout variables; it only caches the views
 * that have ids.
 */
public class TocwalletActivityDepositBindingImpl extends TocwalletActivityDepositBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigator_bar, 1);
        sViewsWithIds.put(R.id.tv_deposit_money, 2);
        sViewsWithIds.put(R.id.rl_deposit_view, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TocwalletActivityDepositBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TocwalletActivityDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout is passed second to match the parent's parameter order, even though its
        // slot is 3. A wrong index here makes the cast fail.
        super(bindingComponent, root, 0
            , (com.sf.trtms.lib.widget.NavigatorBar) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the inflation tag from the root LinearLayout; setRootTag then stores this
        // binding on root.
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
        // No observables were registered, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state without writing any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
