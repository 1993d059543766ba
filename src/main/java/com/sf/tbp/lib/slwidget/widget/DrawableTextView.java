/*
 * A TextView whose compound drawables (left, top, right, bottom) are drawn at a size set by the
 * drawableWidth and drawableHeight attributes or by setDrawableSize. The constructor reads both
 * sizes and then passes the drawables already set in XML through applyDrawables. setDrawable and
 * setDrawableRes each replace one slot and go through the same path, so drawables set through them
 * get the stored size. A size of -1 on an axis means that the drawable's own minimum size is used
 * on that axis.
 */
package com.sf.tbp.lib.slwidget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sf.tbp.lib.slwidget.R;

/**
 * 可以设置drawable大小的TextView 在自定义属性里面控制宽高
 */

public class DrawableTextView extends AppCompatTextView {
    public static final int DRAWABLE_LEFT = 0;
    public static final int DRAWABLE_TOP = 1;
    public static final int DRAWABLE_RIGHT = 2;
    public static final int DRAWABLE_BOTTOM = 3;
    public Context context;
    /**
     * -1 means unset, and applyDrawables then uses the drawable's minimum width. The height field
     * works the same way.
     */
    public int drawableWidth = -1;
    public int drawableHeight = -1;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        //获取自定义的大小尺寸属性
        drawableWidth = ta.getDimensionPixelSize(
                R.styleable.DrawableTextView_drawableWidth, -1);
        drawableHeight = ta.getDimensionPixelSize(
                R.styleable.DrawableTextView_drawableHeight, -1);
        ta.recycle();
        Drawable[] compoundDrawables = getCompoundDrawables();
        applyDrawables(compoundDrawables);
    }



    /**
     * Sets bounds on each non-null drawable, then reapplies all four through setCompoundDrawables,
     * which keeps those bounds. The axes resolve separately: with drawableWidth 40 and
     * drawableHeight -1, a drawable whose minimum size is 24x24 gets the bounds 0,0,40,24.
     */
    private void applyDrawables(Drawable[] compoundDrawables) {

        for (Drawable drawable : compoundDrawables) {
            if (drawable != null) {
                int width = drawableWidth == -1 ? drawable.getMinimumWidth()
                        : drawableWidth;
                int height = drawableHeight == -1 ? drawable.getMinimumHeight()
                        : drawableHeight;
                drawable.setBounds(0, 0, width, height);
            }
        }
        setCompoundDrawables(compoundDrawables[DRAWABLE_LEFT], compoundDrawables[DRAWABLE_TOP],
                compoundDrawables[DRAWABLE_RIGHT], compoundDrawables[DRAWABLE_BOTTOM]);
    }

    /**
     * 清除已有的drawable
     *
     */
    public void clearDrawables() {
        setCompoundDrawables(null, null, null, null);
    }

    /**
     * 通过setCompoundDrawables 设置drawable后，自动设置大小
     *
     */
    public void setDrawableRes(@DrawableRes int drawableId, int which) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Drawable[] compoundDrawables = getCompoundDrawables();
        // A which above DRAWABLE_BOTTOM, such as 7, falls back to the left slot, and the other
        // three slots keep their current drawables.
        compoundDrawables[which > DRAWABLE_BOTTOM ? DRAWABLE_LEFT : which] = drawable;
        applyDrawables(compoundDrawables);
    }

    /**
     * 通过setCompoundDrawables 设置drawable后，自动设置大小
     *
     */
    public void setDrawable(Drawable drawable, int which) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        compoundDrawables[which > DRAWABLE_BOTTOM ? DRAWABLE_LEFT : which] = drawable;
        applyDrawables(compoundDrawables);
    }

    /**
     * 设置drawable的宽高并重绘
     *
     */

    public void setDrawableSize(int width, int height) {
        // Only the fields change here. Drawables already set keep their bounds until they next
        // pass through applyDrawables.
        this.drawableWidth = width;
        this.drawableHeight = height;
        invalidate();
    }
}
