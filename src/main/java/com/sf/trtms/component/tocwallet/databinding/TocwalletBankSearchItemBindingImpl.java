/*
 * Binds one row of the bank search list: the row's only bound view is a text view that receives a
 * bank bean's short name. setBank stores the bean, marks it dirty and schedules a rebind.
 * executeBindings then takes a snapshot of the flags, reads the name and writes it to the view. A
 * full invalidation and a bank change both lead to the same text write.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sf.trtms.component.tocwallet.BR;

/**
 * Dirty bits: 0x1 is bank changed and 0x2 is full invalidation. The row shows the bank's short
 * name, the name the picker's search matches.
 */
public class TocwalletBankSearchItemBindingImpl extends TocwalletBankSearchItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id; the bound text view is found by its binding tag instead.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TocwalletBankSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and the bound tv_bank_name at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TocwalletBankSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings matched, now that the view is held in a field.
        this.tvBankName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which still passes the 0x3 mask below, so
                // the text is written even when the bank has not changed.
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, which tells the caller that this layout does not
        // declare that variable.
        if (BR.bank == variableId) {
            setBank((com.sf.trtms.component.tocwallet.bean.WalletBankInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBank(@Nullable com.sf.trtms.component.tocwallet.bean.WalletBankInfoBean Bank) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mBank = Bank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bank);
        // Schedules executeBindings instead of running it now, so several setBank calls in a row
        // lead to a single write.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setBank that arrives during
            // this pass sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sf.trtms.component.tocwallet.bean.WalletBankInfoBean bank = mBank;
        java.lang.String bankBankShortName = null;

        // 0x3 accepts either bit: for example, invalidateAll gives 0x2 and setBank gives 0x1, and
        // both read the name.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null bank leaves the name null, so the row's text is cleared.
                if (bank != null) {
                    bankBankShortName = bank.bankShortName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips the write when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, bankBankShortName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
