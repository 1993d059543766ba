/*
 * Holds typed references to the root LinearLayout and the navigator-bar ViewStub of the
 * base_fragment_databinding_layout layout, and offers static factories that create such a binding.
 * Each inflate overload without a component argument passes DataBindingUtil's default component to
 * its twin. Those twins give the layout id to DataBindingUtil.inflate and cast the result, while
 * bind attaches to a view already inflated from that layout. The concrete subclass fills both
 * fields through the constructor.
 */
package com.sf.trtms.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sf.trtms.lib.base.R;

public abstract class BaseFragmentDatabindingLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout baseRoot;
    @NonNull
    public final ViewStubProxy navigatorBarStub;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; the shown
     * subclass passes 0.
     */
    public BaseFragmentDatabindingLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout baseRoot
        , ViewStubProxy navigatorBarStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseRoot = baseRoot;
        this.navigatorBarStub = navigatorBarStub;
    }

    public static @NonNull
    BaseFragmentDatabindingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull BaseFragmentDatabindingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout params; the cast holds only if the
        // binding created for this layout id is of this type.
        return ((BaseFragmentDatabindingLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.base_fragment_databinding_layout, root, attachToRoot, component));
    }
    public static @NonNull
    BaseFragmentDatabindingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull BaseFragmentDatabindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable DataBindingComponent component) {
        // No parent is given, so the new root is not attached anywhere and the caller must add
        // getRoot() to a container itself.
        return ((BaseFragmentDatabindingLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.base_fragment_databinding_layout, null, false, component));
    }
    public static BaseFragmentDatabindingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BaseFragmentDatabindingLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Reuses the views of an already inflated layout instead of creating new ones; the cast
        // assumes view came from this layout.
        return ((BaseFragmentDatabindingLayoutBinding)bind(component, view, R.layout.base_fragment_databinding_layout));
    }

}
