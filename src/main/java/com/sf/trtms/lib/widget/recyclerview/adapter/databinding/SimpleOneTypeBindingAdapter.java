/*
 * One-type adapter that takes its layout and BR id in the constructor, so no subclass is needed.
 */
package com.sf.trtms.lib.widget.recyclerview.adapter.databinding;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * A one-type list that needs no holder of its own: each item goes to the layout variable given
 * by its BR id.
 */
public class SimpleOneTypeBindingAdapter<T> extends BaseOneTypeBindingAdapter<T> {
    public final int layoutId;
    public final int variableId;

    public SimpleOneTypeBindingAdapter(List<T> items, @LayoutRes int layoutId, int variableId) {
        super(items);
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public BaseBindingViewHolder<T> onCreateBindingViewHolder(ViewDataBinding binding) {
        // Each row gets an anonymous holder that returns the same variable id; if the layout has
        // no variable with that id, setVariable binds nothing.
        return new BaseBindingViewHolder<T>(binding) {
            @Override
            public int getVariableId() {
                return variableId;
            }
        };
    }
}
