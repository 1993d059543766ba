/*
 * Adapter for several row types from data-binding layouts. register stores a binder under a class
 * and points the binder back at this adapter. getItemViewType turns each item's class into that
 * binder's registry index. onCreateViewHolder asks the binder at that index for a holder, and
 * binding then goes to the holder's own bind. Items and registry are public fields that callers
 * can replace.
 */
package com.sf.trtms.lib.widget.recyclerview.adapter.databinding;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseBindingViewBinder;
import app.ui.binding.BindingRegistry;
import app.ui.binding.DefaultBindingRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of several row types from data-binding layouts: each item's class picks the
 * {@link BaseBindingViewBinder} registered for it, and the binder's index is the view type.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MultiTypeBindingAdapter extends RecyclerView.Adapter<BaseBindingViewHolder> {
    public List<?> items;
    public BindingRegistry registry = new DefaultBindingRegistry();

    public MultiTypeBindingAdapter() {
        this(new ArrayList<>());
    }

    public MultiTypeBindingAdapter(@NonNull List<?> items) {
        // The list is held as given, not copied.
        this.items = items;
    }

    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull BaseBindingViewBinder<T> binder) {
        registry.registerBinder(clazz, binder);
        binder.adapter = this;
    }

    public void setItems(@NonNull List<?> items) {
        // No notify call is made here; the caller must notify after replacing items.
        this.items = items;
    }

    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // -1 means no binder for the item's class, which throws during layout.
        int index = registry.indexOfType(item.getClass());
        if (index == -1) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        return index;
    }

    @NonNull
    @Override
    public BaseBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return registry.getBinder(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The binder creates the holder but takes no part in binding.
        holder.bind(items.get(position), payloads);
    }

    @Override
    public long getItemId(int position) {
        // The view type is worked out again from the item, so an unregistered item throws here
        // too.
        BaseBindingViewBinder binder = registry.getBinder(getItemViewType(position));
        return binder.getItemId(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
