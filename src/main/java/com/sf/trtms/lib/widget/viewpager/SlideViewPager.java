/*
 * A ViewPager whose swiping can be switched off. When enableSlide is false, both touch
 * interception and touch handling return false without calling the pager's own logic, so drags
 * never change pages, and setCurrentItem(int) jumps without animation. The flag starts from the
 * enableSlide XML attribute, which defaults to false, and can be changed later with
 * setEnableSlide.
 */
package com.sf.trtms.lib.widget.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.sf.trtms.lib.widget.R;

/**
 * 可禁止左右滑动的ViewPager
 *
 */
public class SlideViewPager extends ViewPager {

    /**
     * 是否允许滑动
     */
    public boolean enableSlide;

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideViewPager);
        boolean enableSlide = mTypedArray.getBoolean(R.styleable.SlideViewPager_enableSlide, false);
        setEnableSlide(enableSlide);
        mTypedArray.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits: when sliding is disabled, the parent is never asked, so the pager
        // never starts a drag and child views keep their touch events.
        return enableSlide && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return enableSlide && super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, enableSlide);
    }

    /**
     * 设置是否允许滑动
     *
     * @param enableSlide 是否允许滑动
     */
    public void setEnableSlide(boolean enableSlide) {
        this.enableSlide = enableSlide;
    }
}
