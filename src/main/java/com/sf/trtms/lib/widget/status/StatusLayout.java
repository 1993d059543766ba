/*
 * Frame layout that switches between its own children, which are the content, and an empty page.
 * On its first call, showEmpty adds one StatusView child filling the layout. It takes the empty
 * view built from emptyFactory, lets initListener fill a newly made view, hides the content
 * children and shows the page. showContent reverses the visibilities. Both record the status and
 * report the switch through StatusLayoutCallbacks.
 */
package com.sf.trtms.lib.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sf.trtms.lib.widget.R;
import com.sf.trtms.lib.widget.status.builder.StatusView;

import app.ui.status.StatusLayoutCallbacks;
import app.ui.status.empty.EmptyStatusView;
import app.ui.status.factory.StatusViewFactory;

/**
 * 状态布局：its children from the layout are the content; the empty page is shown in their place
 * by a {@link StatusView} laid over them.
 */
public class StatusLayout extends FrameLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_EMPTY = 1;

    /** Told when a status view has just been made, to fill it. */
    public interface InitListener {
        void onEmptyViewInit(View view);
    }

    /** Handed to {@link StatusLayoutCallbacks} on each switch. */
    public interface OnStatusListener {
    }

    public InitListener initListener;
    public OnStatusListener statusListener;
    /**
     * Replace it before the first showEmpty: the empty view is made once, and later factories are
     * not used.
     */
    public StatusViewFactory emptyFactory =
            new EmptyStatusView(R.drawable.widget_icon_empty, R.string.widget_empty_text);
    /**
     * Null until the first showEmpty.
     */
    public StatusView statusView;
    public int status = STATUS_CONTENT;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitListener(InitListener initListener) {
        this.initListener = initListener;
    }

    public void setOnStatusListener(OnStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setEmptyFactory(StatusViewFactory emptyFactory) {
        this.emptyFactory = emptyFactory;
    }

    public int getStatus() {
        return status;
    }

    public void showContent() {
        status = STATUS_CONTENT;
        // Also works before any showEmpty; then statusView is null and only the content is
        // touched.
        setContentVisibility(VISIBLE);
        if (statusView != null) {
            statusView.setVisibility(GONE);
        }
        StatusLayoutCallbacks.onContentShown(statusListener, this);
    }

    /**
     * Hides the content and shows the empty page; the first time it is made, the init listener
     * fills it.
     */
    public void showEmpty() {
        status = STATUS_EMPTY;
        if (statusView == null) {
            statusView = new StatusView(getContext());
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Checked before getStatusView fills the slot, so the listener runs only for a newly made
        // view.
        boolean made = statusView.statusViews.get(STATUS_EMPTY) == null;
        View emptyView = statusView.getStatusView(STATUS_EMPTY, emptyFactory);
        if (made && initListener != null) {
            initListener.onEmptyViewInit(emptyView);
        }
        // Content is hidden, not removed, so showContent brings it back unchanged.
        setContentVisibility(GONE);
        statusView.setVisibility(VISIBLE);
        statusView.show(STATUS_EMPTY);
        StatusLayoutCallbacks.onEmptyShown(statusListener, emptyView);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The status view is itself a child, so it is skipped to keep it out of the content's
            // visibility changes.
            if (child != statusView) {
                child.setVisibility(visibility);
            }
        }
    }
}
