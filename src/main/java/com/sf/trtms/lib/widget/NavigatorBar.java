/*
 * Provides a title bar that inflates a layout holding a Toolbar and a title TextView, configured
 * from XML attributes and later through setters. The constructor copies all attributes into fields
 * first, then builds the views, attaches listeners and inflates the menu, in that order, because
 * each step uses what the previous one set. Clicks on the navigation icon, the title and the
 * menu_more item are forwarded to optional listener interfaces; each click is ignored while its
 * listener is null.
 */
package com.sf.trtms.lib.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

/**
 * Custom navigation bar.
 * The layout must contain the ids <b>toolbar</b> and <b>title_view</b>; the menu item id is <b>menu_more</b>.
 */
public class NavigatorBar extends FrameLayout implements View.OnClickListener {
    /**
     * Assigned in initViews and null before that, so setListeners and setupMenu must run after it.
     */
    public Toolbar toolbar;

    public TextView titleView;
    public OnTitleClickListener titleClickListener;
    public OnBackClickListener backClickListener;
    public OnMenuClickListener menuClickListener;

    /**
     * Title text from the text attribute; it is null when the attribute is absent, which leaves
     * the title empty.
     */
    public String text;
    public boolean showMenu;
    public boolean showBack;
    public boolean syncStatusBar;

    public int titleColor;
    public int titleSize;
    /**
     * Navigation icon applied whenever setShowBack(true) runs; it defaults to
     * R.drawable.back_arrow.
     */
    public int backIconResId;
    /**
     * -1 means no background attribute was given, which makes setupMenu fall back to the theme's
     * colorPrimary.
     */
    public int backgroundResId;

    public interface OnTitleClickListener { void onClick(); }
    public interface OnMenuClickListener { void onClick(); }
    public interface OnBackClickListener{ void onClick(); }

    public NavigatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read into fields before initViews because initViews applies titleColor,
        // titleSize, text and showBack to the views.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NavigatorBar);
        showMenu = array.getBoolean(R.styleable.NavigatorBar_showMenu, false);
        showBack = array.getBoolean(R.styleable.NavigatorBar_showBack, false);
        titleColor = array.getColor(R.styleable.NavigatorBar_titleColor, Color.WHITE);
        titleSize = array.getColor(R.styleable.NavigatorBar_titleSize, 18);
        backIconResId = array.getResourceId(R.styleable.NavigatorBar_backIconResId, R.drawable.back_arrow);
        backgroundResId = array.getResourceId(R.styleable.NavigatorBar_backgroundResId, -1);
        syncStatusBar = array.getBoolean(R.styleable.NavigatorBar_syncStatusBar, true);
        text = array.getString(R.styleable.NavigatorBar_text);
        // Recycled once every value has been copied out; the array must not be read after this.
        array.recycle();
        initViews();
        setListeners();
        setupMenu();
    }

    private void setListeners() {
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backClickListener != null) {
                    backClickListener.onClick();
                }
            }
        });
        titleView.setOnClickListener(this);
    }

    private void setupMenu() {
        toolbar.inflateMenu(R.menu.title_bar_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_more && menuClickListener != null) {
                    menuClickListener.onClick();
                }
                // Returns true for every item, so the click counts as handled even when it is not
                // menu_more or no listener is set.
                return true;
            }
        });
        if (backgroundResId != -1) {
            toolbar.setBackgroundResource(backgroundResId);
        } else {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getContext().getTheme();
            // Resolves colorPrimary from the current theme, following references because of the
            // true flag, and uses the resulting data as the color int.
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
            int color = typedValue.data;
            toolbar.setBackgroundColor(color);
        }
        // Applied after inflateMenu so that menu_more exists when its visibility is set.
        setShowMenu(showMenu);
    }

    /**
     * Initialization view.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_navigator_bar, this, true);
        titleView = findViewById(R.id.title_view);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(titleSize);
        titleView.setText(text);
        toolbar = findViewById(R.id.toolbar);
        // Called after toolbar is assigned, because setShowBack sets the toolbar's navigation
        // icon.
        setShowBack(showBack);
    }

    /**
     * Set whether to display the menu.
     *
     * @param show <code>true</code> means displaying menu.
     */
    public void setShowMenu(boolean show) {
        showMenu = show;
        updateMenuVisibility(showMenu);
    }

    /**
     * Update menu visibility.
     *
     * @param show <code>true</code> means displaying menu.
     */
    private void updateMenuVisibility(boolean show) {
        // Depends on setupMenu having inflated title_bar_menu; before that, findItem finds no
        // menu_more item.
        MenuItem item = toolbar.getMenu().findItem(R.id.menu_more);
        item.setVisible(show);
    }

    /**
     * Set title.
     *
     * @param title title
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * syncStatusBar defaults to true, and in this class it is only read here; the bar does not act
     * on it itself.
     */
    public boolean isSyncStatusBar() {
        return syncStatusBar;
    }

    public void setMenuIconRes(boolean isShowMenuIcon, @DrawableRes int drawableRes) {
        MenuItem item = toolbar.getMenu().findItem(R.id.menu_more);
        if (isShowMenuIcon) {
            // The title is cleared and the icon set only when showing; hiding leaves both
            // unchanged and only sets visibility to false.
            item.setTitle("").setIcon(drawableRes);
        }
        item.setVisible(isShowMenuIcon);
    }

    public int getBackgroundColor() {
        // Expects the toolbar background to be a ColorDrawable, as produced by
        // setNavBackgroundColor or the colorPrimary fallback in setupMenu.
        ColorDrawable background = (ColorDrawable) toolbar.getBackground();
        return background.getColor();
    }

    public int getTitleColor() {
        // Returns the attribute value from construction; setTitleColor changes the text color but
        // does not update this field.
        return titleColor;
    }
    /**
     * Set title.
     *
     * @param titleRes titleRes
     */
    public void setTitle(@StringRes int titleRes) {
        titleView.setText(titleRes);
    }

    /**
     * Set menu text.
     *
     * @param text menu text
     */
    public void setMenuText(String text) {
        toolbar.getMenu().findItem(R.id.menu_more).setTitle(text);
    }

    /**
     * Set menu text.
     *
     * @param textRes menu text resource
     */
    public void setMenuText(@StringRes int textRes) {
        toolbar.getMenu().findItem(R.id.menu_more).setTitle(textRes);
    }

    public void setMenuIconDrawable(boolean isShow, @Nullable Drawable drawable) {
        MenuItem item = toolbar.getMenu().findItem(R.id.menu_more);
        if (isShow) {
            item.setTitle("").setIcon(drawable);
        }
        item.setVisible(isShow);
    }

    /**
     * Set title color.
     *
     * @param colorInt color
     */
    public void setTitleColor(@ColorInt int colorInt) {
        titleView.setTextColor(colorInt);
    }

    /**
     * Set back icon.
     *
     * @param drawableRes 返回icon
     */
    public void setBackIcon(@DrawableRes int drawableRes) {
        backIconResId = drawableRes;
        // The id is stored so that a later setShowBack(true) restores this icon.
        toolbar.setNavigationIcon(backIconResId);
    }


    /**
     * Set back icon.
     *
     * @param drawable 返回icon
     */
    public void setBackIcon(@Nullable Drawable drawable) {
        // Unlike the resource overload, this does not update backIconResId, so a later
        // setShowBack(true) switches back to the stored resource icon.
        toolbar.setNavigationIcon(drawable);
    }


    /**
     * Set navigation bar background color.
     *
     * @param colorInt Color int value
     */
    public void setNavBackgroundColor(@ColorInt int colorInt) {
        toolbar.setBackgroundColor(colorInt);
    }

    /**
     * Set navigation bar background resource.
     *
     * @param drawableRes drawable resource
     */
    public void setNavBackgroundRes(@DrawableRes int drawableRes) {
        toolbar.setBackgroundResource(drawableRes);
    }


    /**
     * Set whether to display the return button.
     *
     * @param show <code>true</code> means displaying back button.
     */
    public void setShowBack(boolean show) {
        showBack = show;
        if (show) {
            toolbar.setNavigationIcon(backIconResId);
        } else {
            // Null removes the navigation icon, and with it the button whose clicks reach
            // backClickListener.
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * Set the click events for the title.
     *
     * @param listener 标题点击事件
     */
    public void setTitleClickListener(OnTitleClickListener listener) {
        this.titleClickListener = listener;
    }

    /**
     * Set a menu click event.
     *
     * @param listener 设置菜单点击事件
     */
    public void setMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * Set a back-click event.
     *
     * @param listener 设置返回点击事件
     */
    public void setBackClickListener(OnBackClickListener listener) {
        this.backClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The id check limits this shared handler to the title view; setListeners registers it
        // only on titleView.
        if (v.getId() == R.id.title_view && titleClickListener != null) {
            titleClickListener.onClick();
        }
    }

}
