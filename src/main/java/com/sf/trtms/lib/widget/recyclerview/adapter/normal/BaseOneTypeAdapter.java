/*
 * Adapts a list of items of one type to a RecyclerView that uses a single row layout.
 * onCreateViewHolder inflates the layout from getLayoutId and hands the view to the subclass's
 * createViewHolder. Both bind paths end in the holder's bind with the item at that position,
 * followed by bindPayloads only when partial-update payloads are present. The add methods append
 * to the list and notify exactly the inserted range, while setItems swaps the whole list and
 * redraws everything.
 */
package com.sf.trtms.lib.widget.recyclerview.adapter.normal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseOneTypeAdapter<T> extends RecyclerView.Adapter<BaseOneTypeAdapter.BaseOneTypeViewHolder<T>> {
    public List<T> items;

    /**
     * Keeps the caller's list itself rather than a copy, so later adds also change that list; a
     * null list becomes an empty one so the other methods need no null checks.
     */
    public BaseOneTypeAdapter(List<T> items) {
        this.items = items;
        if (this.items == null){
            this.items = new ArrayList<>();
        }
    }

    public void addItem(@NonNull T item){
        int start = items.size();
        items.add(item);
        notifyItemInserted(start);
    }

    public void addItems(@NonNull List<T> addItems){
        // The range starts at the old size: with 3 items and 2 added, rows 3 and 4 are reported as
        // inserted.
        int start = items.size();
        items.addAll(addItems);
        notifyItemRangeInserted(start, addItems.size());
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseOneTypeViewHolder<T> holder, int position) {
        // Forwards with an empty payload list so a full bind never reaches bindPayloads.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseOneTypeViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        holder.bind(position, items.get(position));
        if (!payloads.isEmpty()){
            holder.bindPayloads(payloads);
        }
    }

    public T getItem(int position) {
        // Any index at or past the end gives null instead of throwing.
        if (items != null && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public final BaseOneTypeViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    public void setItems(@NonNull List<T> newItems){
        items = newItems;
        notifyDataSetChanged();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract BaseOneTypeViewHolder<T> createViewHolder(View itemView);

    public static abstract class BaseOneTypeViewHolder<D> extends RecyclerView.ViewHolder{
        public ArrayMap<Integer, View> views = new ArrayMap<>();

        public BaseOneTypeViewHolder(View view) {
            super(view);
        }

        @SuppressWarnings("unchecked")
        public <V> V findView(@IdRes int resId) {
            View view = views.get(resId);
            if (view == null){
                view = itemView.findViewById(resId);
                views.put(resId, view);
            }
            return (V) view;
        }

        public abstract void bind(int position, D item);

        public void bindPayloads(@NonNull List<Object> payloads) {

        }
    }
}
