/*
 * Concrete binding for the same layout. The constructor collects the inflated views into an array,
 * wraps the stub in a ViewStubProxy and marks everything dirty. setVariable stores nothing and
 * onFieldChange reports no change, so a rebind only clears mDirtyFlags and forwards to the
 * navigator bar's binding once the stub has been inflated.
 */
package com.sf.trtms.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sf.trtms.lib.base.R;

public class BaseFragmentDatabindingLayoutBindingImpl extends BaseFragmentDatabindingLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.navigator_bar_stub to slot 1 of the bindings array; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigator_bar_stub, 1);
    }

    public long mDirtyFlags = -1L;

    public BaseFragmentDatabindingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 2-element array whose indexes match those read in the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BaseFragmentDatabindingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[1])
        );
        // Resets baseRoot's tag before setRootTag links root to this binding.
        this.baseRoot.setTag(null);
        // Lets the proxy bind the stub's layout through this binding when the stub is inflated.
        this.navigatorBarStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; any nonzero value makes hasPendingBindings report true until
            // executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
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
        // unknown variable.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

        // Before the stub is inflated getBinding is null, and nothing nested is rebound.
        if (navigatorBarStub.getBinding() != null)
            executeBindingsOn(navigatorBarStub.getBinding());
        }

}
