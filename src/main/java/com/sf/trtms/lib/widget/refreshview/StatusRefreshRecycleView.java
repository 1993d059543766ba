/*
 * Combines the refresh container with a RecyclerView and a StatusLayout that switches between the
 * list and an empty page. setAdapter registers an observer, so every adapter notification
 * re-checks the item count and shows either the content or the empty page. While the empty page is
 * up, load-more is turned off, and its earlier setting is kept in loadMoreWasEnabled so
 * showContent can restore it. The view also serves as the StatusLayout's init listener, filling
 * the empty page with the image and text stored through the setters.
 */
package com.sf.trtms.lib.widget.refreshview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.lib.widget.R;
import com.sf.trtms.lib.widget.recyclerview.listener.OnItemClickListener;
import com.sf.trtms.lib.widget.status.StatusLayout;

/**
 * CarRefreshHeader（下拉刷新）
 * RecycleView
 * StatusLayout（空页面）
 */
public class StatusRefreshRecycleView extends AbsRefreshView implements StatusLayout.InitListener {
    public RecyclerView recyclerView;
    public StatusLayout statusLayout;


    /**
     * Load-more setting saved on entering the empty state; it is meaningful only while emptyShown
     * is true.
     */
    public boolean loadMoreWasEnabled;
    public boolean emptyShown;
    public String emptyText;


    public Drawable emptyDrawable;
    /**
     * -1 marks that no image resource is set; a set id wins over emptyDrawable.
     */
    public int emptyImageResId = -1;

    public StatusRefreshRecycleView(Context context) {
        this(context, null);
    }

    public StatusRefreshRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_status_refresh_recycle_layout, this, true);
        // This private initDefaults is separate from the base one, which has already run in the
        // super constructor; it needs the layout inflated above to find both views.
        initDefaults();
    }

    private void initDefaults() {
        recyclerView = findViewById(R.id.rv_recycle_view);
        statusLayout = findViewById(R.id.status_view);
        statusLayout.setInitListener(this);

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // When inflated from XML, the list shows first rather than the empty page, until the
        // adapter reports a count.
        statusLayout.showContent();
    }

    private void updateStatus(RecyclerView.Adapter adapter) {
        // Runs on every notification, so a change that keeps the count, such as a moved item, just
        // re-applies the current state.
        if (adapter.getItemCount() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    public void showContent() {
        statusLayout.showContent();
        // Restores load-more only when leaving the empty state, so calls made while content is
        // already visible leave it alone.
        if (emptyShown) {
            setEnableLoadMore(loadMoreWasEnabled);
            emptyShown = false;
        }
    }

    public void showEmpty() {
        statusLayout.showEmpty();
        // Saved only on the first entry, because a second showEmpty would otherwise read the false
        // set below and lose the setting. Example: load-more is on and the list empties (true
        // saved, load-more off), another empty update arrives (true kept), then items arrive and
        // showContent turns load-more back on.
        if (!emptyShown) {
            loadMoreWasEnabled = isEnableRefreshOrLoadMore(mEnableLoadMore);
        }
        emptyShown = true;
        setEnableLoadMore(false);
    }


    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // Every notification kind, including payload changes, routes to updateStatus with the same
        // adapter.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateStatus(adapter);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                updateStatus(adapter);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                updateStatus(adapter);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                updateStatus(adapter);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                updateStatus(adapter);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                updateStatus(adapter);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener recyclerItemClickListener) {
        // Clicks are detected from touch events on the list, so the listener is added as an item
        // touch listener.
        recyclerView.addOnItemTouchListener(recyclerItemClickListener);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public StatusLayout getStatusLayout() {
        return statusLayout;
    }


    @Override
    public void onEmptyViewInit(View view) {
        ImageView ivEmeptyImage = view.findViewById(R.id.iv_empty_img);
        // An image resource takes precedence over the drawable; with neither set, the layout's own
        // image stays. The fields are read at the moment this callback runs.
        if (emptyImageResId != -1) {
            ivEmeptyImage.setImageResource(emptyImageResId);
        } else if (emptyDrawable != null) {
            ivEmeptyImage.setImageDrawable(emptyDrawable);
        }
        // Null or empty text leaves the layout's default text in place.
        if (!TextUtils.isEmpty(emptyText)) {
            TextView textView = view.findViewById(R.id.tv_empty_text);
            textView.setText(emptyText);
        }
    }

    public void setEmptyImageResDrawable(Drawable emptyImageDrawable) {
        this.emptyDrawable = emptyImageDrawable;
    }

    public void setEmptyImageResId(int emptyImageResId) {
        this.emptyImageResId = emptyImageResId;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setEmptyText(int emptyTextResId) {
        // -1 is treated as no resource and leaves emptyText unchanged.
        if (emptyTextResId != -1)
            this.emptyText = getResources().getString(emptyTextResId);
    }

    public void setInitListener(StatusLayout.InitListener initListener) {
        if (statusLayout != null)
            statusLayout.setInitListener(initListener);
    }
}
