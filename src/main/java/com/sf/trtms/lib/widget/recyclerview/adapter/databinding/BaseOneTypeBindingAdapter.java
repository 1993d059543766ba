/*
 * Adapter base for a single row type. onCreateViewHolder inflates the subclass's layout with
 * DataBindingUtil and lets the subclass wrap the binding in a holder. Both onBindViewHolder forms
 * pass items[position] to holder.bind. The adapter keeps no copy: items is the list given to the
 * constructor or to setData, and addData appends into it.
 */
package com.sf.trtms.lib.widget.recyclerview.adapter.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of one row type, each row inflated from one data-binding layout.
 */
public abstract class BaseOneTypeBindingAdapter<T> extends RecyclerView.Adapter<BaseBindingViewHolder<T>> {
    public List<T> items;

    /**
     * A null list is replaced with an empty ArrayList, so items is never null.
     */
    public BaseOneTypeBindingAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract BaseBindingViewHolder<T> onCreateBindingViewHolder(ViewDataBinding binding);

    @NonNull
    @Override
    public BaseBindingViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutId(), parent, false);
        return onCreateBindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<T> holder, int position) {
        // The payload-free bind goes through the payload form with an empty list, so both paths
        // share one body.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<T> holder, int position,
                                 @NonNull List<Object> payloads) {
        holder.bind(items.get(position), payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The item at the position, or null past the end. */
    public T getItem(int position) {
        // Negative positions also give null, where items.get would throw.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * Shows the given list; it is kept as is, so later changes to it need their own notify call.
     * Null shows nothing.
     */
    public void setData(List<T> data) {
        items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** Appends the list after the items. */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // The start index is taken before addAll. Example: 3 items plus 2 new notify positions 3
        // and 4. The held list must accept addAll, or this throws.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }
}
