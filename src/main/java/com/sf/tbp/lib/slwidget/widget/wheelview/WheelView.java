/*
 * Draws a picker wheel as a vertical LinearLayout of equal rows. rebuild clears the children and
 * adds one row per visible position around currentItem, taken from the adapter, with blank views
 * past either end of the list. setCurrentItem clamps the index, rebuilds and tells the changing
 * listeners. Touch dragging drives setCurrentItem from the offset since the finger went down, and
 * lifting or cancelling tells the scrolling listeners. Setting the adapter, the visible count or
 * the current item all trigger a full rebuild.
 */
package com.sf.tbp.lib.slwidget.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import base.lib.widget.wheel.picker.core.adapter.TextWheelAdapter;
import base.lib.widget.wheel.picker.core.listener.WheelChangedListener;
import base.lib.widget.wheel.picker.core.listener.WheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: shows visibleItems rows of its adapter centred on the current item; dragging
 * moves the current item by one row per row height dragged, and letting go settles it.
 */
public class WheelView extends LinearLayout {
    public static final int DEFAULT_VISIBLE_ITEMS = 5;
    /** Row height when the wheel has not been laid out yet. */
    public static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    /**
     * Replacing the adapter keeps currentItem as it is, so a shorter list can leave it past the
     * end until setCurrentItem is called.
     */
    public TextWheelAdapter viewAdapter;
    public int currentItem;
    public int visibleItems = DEFAULT_VISIBLE_ITEMS;
    public final List<WheelChangedListener> changingListeners = new ArrayList<>();
    public final List<WheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * Finger position and current item at ACTION_DOWN. Moves are measured from these, so rounding
     * does not add up over a drag.
     */
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(TextWheelAdapter adapter) {
        viewAdapter = adapter;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item (kept inside the adapter's range); the changing listeners hear of a real
     * change.
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items there is nothing to clamp to, so the call is ignored.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // With 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        // There is no rebuild and no callback when the clamped index is already current.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        // Iterates a copy, so a listener can add listeners during the callback without a
        // ConcurrentModificationException.
        for (WheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(WheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(WheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Lays out the rows around the current item; the rows beyond the list stay blank. */
    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // Rows span currentItem - half to currentItem + half, so 5 gives 5 rows and an even 4 also
        // gives 5, while 0 or 1 gives one row.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            // Positions outside the adapter get an empty View, which keeps the current item in the
            // middle row.
            View row = i >= 0 && i < viewAdapter.getItemsCount()
                    ? viewAdapter.getItemView(i, this) : new View(getContext());
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight()));
        }
    }

    private int itemHeight() {
        // Rounds dp to pixels: at density 3, 40 dp gives 120 px. The same height serves both
        // layout and touch.
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                // Consuming DOWN is what lets MOVE and UP reach this view.
                return true;
            // With rows of 120 px, a 130 px drag up gives round(1.08) = 1, one item later. A 50 px
            // drag rounds to 0 and keeps the item.
            case MotionEvent.ACTION_MOVE:
                // dragging up shows the later items
                setCurrentItem(downItem + Math.round((downY - event.getY()) / itemHeight()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Listeners hear that scrolling ended even if no item changed.
                for (WheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                    listener.onScrollingFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
