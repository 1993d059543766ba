/*
 * A ViewPager that cannot be swiped until setCanScroll(true) is called: it never intercepts
 * touches from its pages and ignores its own touch events while canScroll is false. Page changes
 * made in code jump without animation through setCurrentItem, or animate through
 * setCurrentItemSmooth.
 */
package com.sf.trtms.component.tocwallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class FixedViewPager extends ViewPager {
    public boolean canScroll;
    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Never intercepts touch events from child views
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * @param item 要显示的item
     * @description 滑动到指定
     */
    public void setCurrentItemSmooth(int item) {
        super.setCurrentItem(item,true);
    }

    @Override
    public void setCurrentItem(int item) {
        // Overridden so that every plain setCurrentItem call, including calls from code that only
        // knows the base ViewPager, skips the scroll animation.
        super.setCurrentItem(item,false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll){
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
