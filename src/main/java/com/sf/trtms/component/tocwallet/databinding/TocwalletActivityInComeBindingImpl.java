/*
 * Concrete binding for the in-come layout: it maps the two ID'd views and the root into a
 * three-slot array, then passes them to the parent. It keeps the root in a field of its own
 * because the parent has none for it. Having no variables or observed fields, it only tracks a
 * dirty flag that requests a rebind and clears it again.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.NavigatorBar;

public class TocwalletActivityInComeBindingImpl extends TocwalletActivityInComeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 and 2 for the ID'd views; index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigator_bar, 1);
        sViewsWithIds.put(R.id.fragment, 2);
    }
    /**
     * The root LinearLayout, which is held only here since the parent class exposes no root field.
     */
    @NonNull
    public final LinearLayout mboundView0;

    public TocwalletActivityInComeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 equals the highest slot index, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TocwalletActivityInComeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (fragment) comes first and bindings[1] (navigator_bar) second, matching the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (NavigatorBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping and then replaced by setRootTag, which links the
        // binding to this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overrides the all-ones initial value with bit 0, the only flag used.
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
        // Returns true without storing anything, whatever the id.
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
            // Only resets the flags, since no view depends on any value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
