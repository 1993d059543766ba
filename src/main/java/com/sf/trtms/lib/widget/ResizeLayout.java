/*
 * LinearLayout that reports each size change to one optional listener: onSizeChanged calls super
 * first, then passes the new and old width and height on, while layout and measure just delegate
 * to LinearLayout.
 */
package com.sf.trtms.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 监听尺寸变化的布局
 */

public class ResizeLayout extends LinearLayout {
    /**
     * Single listener slot; setOnResizeListener replaces any earlier listener, and while it is
     * null size changes go unreported.
     */
    public ResizeListener resizeListener;

    public interface ResizeListener {
        void onResize(int w, int h, int oldw, int oldh);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearResizeListener() {
        if (resizeListener!=null) {
            resizeListener = null;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(resizeListener != null)
            resizeListener.onResize(w, h, oldw, oldh);
    }

    public void setOnResizeListener(ResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }
}
