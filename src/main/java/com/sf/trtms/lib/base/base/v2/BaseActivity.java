package com.sf.trtms.lib.base.base.v2;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import com.sf.trtms.lib.widget.NavigatorBar;

/**
 * ViewModel 模式的 Activity: the ViewModel comes from {@link #createViewModel()}; then the content,
 * the navigator bar, the views, their events and the data are set up, in that order.
 *
 * @param <VM> ViewModel
 */
public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {

    public static final int NO_RES_ID = -1;

    public VM mViewModel;
    public NavigatorBar navigatorBar;

    public abstract VM createViewModel();

    @LayoutRes
    public abstract int getContentViewId();

    @IdRes
    public int getNavigatorBarId() {
        return NO_RES_ID;
    }

    public void setupNavigatorBar(NavigatorBar navigatorBar) {
    }

    public abstract void initView();

    public abstract void bindEvents();

    public abstract void initData();

    /** Called last in onCreate, when views and data are set up. */
    public void onCreateFinished() {
    }

    /** Sets the content view; the data-binding subclass binds it instead. */
    public void setContentLayout() {
        setContentView(getContentViewId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = createViewModel();
        setContentLayout();
        initNavigatorBar();
        initView();
        bindEvents();
        initData();
        onCreateFinished();
    }

    public void initNavigatorBar() {
        if (getNavigatorBarId() != NO_RES_ID) {
            navigatorBar = findViewById(getNavigatorBarId());
            navigatorBar.setBackClickListener(this::onBackPressed);
            setupNavigatorBar(navigatorBar);
        }
    }
}
