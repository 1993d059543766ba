/*
 * Concrete binding for the withdraw-progress row. It maps the six child views by id and takes the
 * root RelativeLayout from slot 0, then stores whatever progress bean it is given. Its rebind pass
 * writes nothing to the views and only clears the dirty flags. The views therefore keep whatever
 * state the layout or direct callers give them.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sf.trtms.component.tocwallet.R;

import com.sf.trtms.component.tocwallet.BR;

public class TocwalletItemWithdrawProgressBindingImpl extends TocwalletItemWithdrawProgressBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each child view is found by id and placed at the given slot in the seven-element array
        // from mapBindings; slot 0 holds the root.
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.tv_logo, 2);
        sViewsWithIds.put(R.id.view_bottom, 3);
        sViewsWithIds.put(R.id.tv_operate_type, 4);
        sViewsWithIds.put(R.id.tv_operate_time, 5);
        sViewsWithIds.put(R.id.tv_describe, 6);
    }

    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public long mDirtyFlags = -1L;

    public TocwalletItemWithdrawProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TocwalletItemWithdrawProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[1]
        );
        // The root is kept in its own field because the parent class has none for it. Its tag is
        // cleared once mapping is done.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit this binding uses, so hasPendingBindings reports true until
            // the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown variable id is rejected with false and leaves the binding unchanged.
        if (BR.withdrawProgress == variableId) {
            setWithdrawProgress((com.sf.trtms.component.tocwallet.bean.TocWalletWithdrawProgressBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWithdrawProgress(@Nullable com.sf.trtms.component.tocwallet.bean.TocWalletWithdrawProgressBean WithdrawProgress) {
        // Stores the bean without setting a dirty bit or requesting a rebind, so calling this
        // alone does not make hasPendingBindings true.
        this.mWithdrawProgress = WithdrawProgress;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
