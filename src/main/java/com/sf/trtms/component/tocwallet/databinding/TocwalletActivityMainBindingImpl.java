/*
 * Binds the views of the wallet main-screen layout to the fields of TocwalletActivityMainBinding
 * and tracks whether a rebind is pending. The two-argument constructor has mapBindings walk the
 * inflated tree into an 11-slot array. Slot 0 is the root RelativeLayout, and slots 1 to 10 are
 * the views whose ids sViewsWithIds lists. The three-argument constructor then casts those slots
 * into the base class. mDirtyFlags is guarded by synchronizing on this instance: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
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

public class TocwalletActivityMainBindingImpl extends TocwalletActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. For example, tv_frozen_capital maps to
        // 10, so bindings[10] is the TextView passed as the eighth view argument to the superclass
        // below.
        sViewsWithIds.put(R.id.navigator_bar, 1);
        sViewsWithIds.put(R.id.ll_balance, 2);
        sViewsWithIds.put(R.id.ll_base_account, 3);
        sViewsWithIds.put(R.id.tv_available_balance, 4);
        sViewsWithIds.put(R.id.iv_base_account_selected, 5);
        sViewsWithIds.put(R.id.ll_guarantee_account, 6);
        sViewsWithIds.put(R.id.tv_guarantee_money, 7);
        sViewsWithIds.put(R.id.iv_guarantee_account_selected, 8);
        sViewsWithIds.put(R.id.vp_wallet_main, 9);
        sViewsWithIds.put(R.id.tv_frozen_capital, 10);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public TocwalletActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 must be one more than the highest slot in sViewsWithIds, because slot 0 is
        // kept for the root. No included layouts are used, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TocwalletActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, and each cast type must
        // match the view with that id in the layout, or the cast fails here. The 0 is the number
        // of observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.sf.trtms.lib.widget.NavigatorBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.sf.trtms.component.tocwallet.widget.FixedViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the fields and the root tag are in place before a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. The field starts with all bits set, and either
                // value makes hasPendingBindings return true.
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
        // The binding declares no variables, so any id is accepted, nothing is stored and true is
        // reported.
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
            // Nothing is bound, so the pass only clears the flags. hasPendingBindings then reports
            // false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
