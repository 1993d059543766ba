/*
 * Base row holder for data-binding layouts; a subclass only supplies the BR id of the variable
 * that takes the item.
 */
package com.sf.trtms.lib.widget.recyclerview.adapter.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row made from a data-binding layout: bind hands the item to the layout's variable
 * ({@link #getVariableId()}, a BR id) and runs the bindings at once, so the row is filled before
 * it is laid out.
 */
public abstract class BaseBindingViewHolder<T> extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public BaseBindingViewHolder(ViewDataBinding binding) {
        // The binding's root view becomes the holder's itemView, so the binding must already be
        // inflated when passed in.
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Payloads are ignored here, so every bind, partial or full, sets the whole item again; a
     * subclass can override this to use them.
     */
    public void bind(T item, @NonNull List<Object> payloads) {
        binding.setVariable(getVariableId(), item);
        binding.executePendingBindings();
    }

    /** The BR id of the layout variable that takes the item. */
    public abstract int getVariableId();
}
