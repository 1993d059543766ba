/*
 * Base holder for row views: subclasses fill the row in bind and may apply partial updates in
 * bindPayloads, which does nothing by default.
 */
package com.sf.trtms.lib.widget.recyclerview.adapter.normal;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder {
    public ArrayMap<Integer, View> views = new ArrayMap<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V> V findView(@IdRes int resId) {
        // Views are cached by id after the first lookup; an id not found in the row is stored as
        // null and so is searched again on each call.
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
