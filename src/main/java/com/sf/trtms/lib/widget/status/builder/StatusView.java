/*
 * Frame layout that keeps one view per status code in a SparseArray. getStatusView builds a view
 * and adds it on the first request, and show toggles visibility among the views already built.
 */
package com.sf.trtms.lib.widget.status.builder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.status.factory.StatusViewFactory;

/**
 * Holds the views of the statuses other than content (empty, ...), each made once by its
 * {@link StatusViewFactory} when first shown; one of them is visible at a time.
 */
public class StatusView extends FrameLayout {
    public SparseArray<View> statusViews = new SparseArray<>();

    public StatusView(Context context) {
        super(context);
    }

    /**
     * The view of a status, made by the factory and added on the first call.
     */
    public View getStatusView(int status, StatusViewFactory factory) {
        View view = statusViews.get(status);
        if (view == null) {
            view = factory.createView(LayoutInflater.from(getContext()), this);
            statusViews.put(status, view);
            // The new view also becomes a child, so it is laid out and drawn over the same area as
            // the others.
            addView(view);
        }
        return view;
    }

    /**
     * Shows the view of the status, hides the others.
     */
    public void show(int status) {
        for (int i = 0; i < statusViews.size(); i++) {
            // Only built views are touched, so showing a status never requested hides them all.
            statusViews.valueAt(i).setVisibility(statusViews.keyAt(i) == status ? VISIBLE : GONE);
        }
    }
}
