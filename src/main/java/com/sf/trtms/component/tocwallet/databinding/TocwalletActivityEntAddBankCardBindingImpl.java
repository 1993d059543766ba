/*
 * Builds the add-bank-card binding by walking the inflated tree once and placing each view in a
 * slot of an array. The slots are handed to the parent constructor as typed fields. No variables
 * or observed fields are declared, so the rebinding cycle only raises and clears a dirty flag
 * without touching any view.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.tbp.lib.slwidget.widget.DrawableTextView;
import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.NavigatorBar;

public class TocwalletActivityEntAddBankCardBindingImpl extends TocwalletActivityEntAddBankCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to a slot in the bindings array; slot 0 is kept for the root, so the
        // IDs use 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigator_bar, 1);
        sViewsWithIds.put(R.id.tv_ent_name, 2);
        sViewsWithIds.put(R.id.tv_credit_code, 3);
        sViewsWithIds.put(R.id.tv_open_bank, 4);
        sViewsWithIds.put(R.id.et_card_num, 5);
        sViewsWithIds.put(R.id.et_phone_num, 6);
        sViewsWithIds.put(R.id.btn_verify, 7);
    }

    public TocwalletActivityEntAddBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the highest slot index, 7, plus one; mapping an ID to a larger index
        // without raising this count would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TocwalletActivityEntAddBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot by index: for example, bindings[7] holds the view mapped from
        // btn_verify and becomes btnVerify. A view of another type at that ID makes the cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (LinearLayout) bindings[0]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (NavigatorBar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (DrawableTextView) bindings[4]
            );
        this.content.setTag(null);
        // Records this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. mDirtyFlags starts at all ones from its initializer, and
                // this call in the constructor narrows it to 1 until executeBindings clears it.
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
        // Nothing is stored; the call returns true for any id.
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
            // With no bound expressions, running the bindings only resets the flags to zero, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
