/*
 * Adapter for several row types with plain view holders. register puts a binder into the registry
 * under a class and points the binder back at this adapter. The item's class picks the view type,
 * which is the binder's index. Every later callback for a holder (bind, recycle, attach, detach)
 * goes to the binder found from that holder's view type. The item list is held as given, and
 * setItems does not notify.
 */
package com.sf.trtms.lib.widget.recyclerview.adapter.normal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.item.DefaultItemRegistry;
import app.ui.item.ItemRegistry;
import app.ui.item.ItemViewBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of several row types: each item's class picks the {@link ItemViewBinder} registered for
 * it, and the binder's index in the registry is the view type.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List<?> items;
    public ItemRegistry registry = new DefaultItemRegistry();

    public MultiTypeAdapter() {
        this(new ArrayList<>());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        registry.registerBinder(clazz, binder);
        binder.adapter = this;
    }

    public void setItems(@NonNull List<?> items) {
        this.items = items;
    }

    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Lookup is by the item's class; -1 means nothing is registered for it, and layout fails
        // here with the class name.
        int index = registry.indexOfType(item.getClass());
        if (index == -1) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        return index;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binder inflates its own row from the parent's context and attaches it to nothing.
        return registry.getBinder(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The binder is found from the holder's view type, not from the item; the two agree
        // because the holder was created for that type.
        ItemViewBinder binder = binderOf(holder);
        binder.bindViewHolder(holder, position, payloads, items.get(position));
    }

    @Override
    public long getItemId(int position) {
        ItemViewBinder binder = registry.getBinder(getItemViewType(position));
        return binder.getItemId(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // The binder's answer tells RecyclerView whether to recycle a holder that is still in a
    // transient state.
    @Override
    public boolean onFailedToRecycleView(@NonNull BaseViewHolder holder) {
        return binderOf(holder).onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        binderOf(holder).onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        binderOf(holder).onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        binderOf(holder).onViewRecycled(holder);
    }

    // Every holder callback goes through here, so a holder's view type is valid only while the
    // registry's indexes stay the same.
    private ItemViewBinder binderOf(RecyclerView.ViewHolder holder) {
        return registry.getBinder(holder.getItemViewType());
    }
}
