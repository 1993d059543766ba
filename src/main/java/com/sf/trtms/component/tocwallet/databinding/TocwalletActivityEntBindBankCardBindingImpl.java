/*
 * Concrete bind-bank-card binding: it collects the layout's views into a slot array in one pass
 * and passes them, cast, to the parent constructor. No variables or observed fields are declared.
 * The dirty flag is therefore the only state, set when a rebind is requested and cleared when
 * bindings run, and no view is ever changed by it.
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

public class TocwalletActivityEntBindBankCardBindingImpl extends TocwalletActivityEntBindBankCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indexes 1 to 8 for the view IDs; index 0 belongs to the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigator_bar, 1);
        sViewsWithIds.put(R.id.tv_ent_name, 2);
        sViewsWithIds.put(R.id.tv_credit_code, 3);
        sViewsWithIds.put(R.id.tv_open_bank, 4);
        sViewsWithIds.put(R.id.tv_card_num, 5);
        sViewsWithIds.put(R.id.tv_phone_num, 6);
        sViewsWithIds.put(R.id.et_receive_money, 7);
        sViewsWithIds.put(R.id.btn_verify, 8);
    }

    public TocwalletActivityEntBindBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the largest mapped index, 8, plus one, so every slot from the map fits in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TocwalletActivityEntBindBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots by index: bindings[7] is et_receive_money and becomes etReceiveMoney,
        // and bindings[6], the last argument, becomes tvPhoneNum. A type mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (LinearLayout) bindings[0]
            , (EditText) bindings[7]
            , (NavigatorBar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (DrawableTextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.content.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from the all-ones initializer, then narrows to bit 0, the only bit this
                // binding uses.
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
        // No variable is kept; any id yields true.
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
            // No expressions to evaluate, so running the bindings just clears the flags and ends
            // any pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
