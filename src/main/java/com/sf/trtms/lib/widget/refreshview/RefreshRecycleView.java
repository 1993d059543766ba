/*
 * Puts a RecyclerView inside the refresh container. The base constructor first sets up the header,
 * footer and flags, then initViews inflates the list layout into this view and keeps its
 * RecyclerView, which the adapter and layout-manager setters forward to.
 */
package com.sf.trtms.lib.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.lib.widget.R;

public class RefreshRecycleView extends AbsRefreshView{
    public RecyclerView recyclerView;

    public RefreshRecycleView(Context context) {
        this(context, null);
    }

    public RefreshRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this view makes the inflated list the refresh layout's content, and the
        // findViewById below relies on that.
        inflater.inflate(R.layout.refresh_recycle_layout, this, true);
        recyclerView = findViewById(R.id.rv_recycle_view);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }
}
