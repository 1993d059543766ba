/*
 * Binds the select-bank layout's views to the fields of TocwalletActivitySelectBankBinding and
 * tracks whether a rebind is pending. mapBindings fills an 8-slot array in which slot 0 is the
 * root LinearLayout and slots 1 to 7 are the id-mapped views. The three-argument constructor casts
 * those slots into the superclass, tags the root and calls invalidateAll. The synchronized
 * mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;

public class TocwalletActivitySelectBankBindingImpl extends TocwalletActivitySelectBankBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigator_bar, 1);
        sViewsWithIds.put(R.id.rl_search_background, 2);
        sViewsWithIds.put(R.id.ll_search_box, 3);
        sViewsWithIds.put(R.id.iv_icon_search, 4);
        sViewsWithIds.put(R.id.et_bank_name, 5);
        sViewsWithIds.put(R.id.iv_clear_search, 6);
        // refresh_recycle_view maps to 7, the highest slot, which is why the array below has 8
        // entries. bindings[7] becomes the StatusRefreshRecycleView, the sixth view argument.
        sViewsWithIds.put(R.id.refresh_recycle_view, 7);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public TocwalletActivitySelectBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TocwalletActivitySelectBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order rather than slot order. For example,
        // et_bank_name in slot 5 comes first, and rl_search_background in slot 2 comes last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.sf.trtms.lib.widget.NavigatorBar) bindings[1]
            , (com.sf.trtms.lib.widget.refreshview.StatusRefreshRecycleView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requesting the rebind comes after setRootTag, so the root already refers to this binding
        // when the rebind happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag in use, and any nonzero value means a rebind is pending.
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
        // This layout has no variables, so the call accepts any id without storing it.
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
            // With nothing to bind, executing only resets the flags, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
