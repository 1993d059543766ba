/*
 * Runs one fixed start-up chain in onCreate; subclasses supply its steps through the abstract and
 * overridable hooks. The presenter is created by reflection, lives as long as the activity and is
 * detached in onDestroy. The navigator bar is only looked up when a subclass names its id, and the
 * lookup comes after the content is set, so the id must exist in the content layout. One loading
 * dialog is created on first use and then reused through the support fragment manager.
 */
package com.sf.trtms.lib.base.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.trtms.lib.widget.dialog.BaseDialog;
import com.sf.trtms.lib.widget.dialog.LoadingCarRunningDialog;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.util.GenericUtil;

import java.lang.reflect.Type;

/**
 * MVP 模式的 Activity: the presenter comes from the first type argument and is attached to this
 * view; then the content, the navigator bar, the views, their events and the data are set up,
 * in that order.
 *
 * @param <P> presenter
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Valid resource ids are never -1, so it safely means "no navigator bar".
     */
    public static final int NO_RES_ID = -1;

    public P presenter;
    public NavigatorBar navigatorBar;
    /**
     * Created on the first showLoading call and reused after that.
     */
    public BaseDialog loadingDialog;

    /** layout id of the content */
    @LayoutRes
    public abstract int getContentViewId();

    @IdRes
    public int getNavigatorBarId() {
        return NO_RES_ID;
    }

    /**
     * do initalization on navigatorbar ({@link #getNavigatorBarId()} must name one)
     */
    public void setupNavigatorBar(NavigatorBar navigatorBar) {
    }

    /** Reads the starting intent's extras, before the views are set up. */
    public void onParseIntent(Intent intent, Bundle savedInstanceState) {
    }

    public abstract void initView();

    public abstract void bindEvents();

    public abstract void initData();

    /** Sets the content view; the data-binding subclass binds it instead. */
    public void setContentLayout() {
        // Runs after initPresenter, so the presenter already exists while the views are inflated.
        setContentView(getContentViewId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initPresenter, so presenter is still null inside onParseIntent.
        onParseIntent(getIntent(), savedInstanceState);
        initPresenter();
        setContentLayout();
        // Must follow setContentLayout, because findViewById searches the content that was just
        // set.
        initNavigatorBar();
        initView();
        bindEvents();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a presenter that was never created.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void initNavigatorBar() {
        if (getNavigatorBarId() != NO_RES_ID) {
            // The id must be a NavigatorBar in the content layout; otherwise the next line fails
            // on null.
            navigatorBar = findViewById(getNavigatorBarId());
            // The bar's back click behaves like the system back button.
            navigatorBar.setBackClickListener(this::onBackPressed);
            setupNavigatorBar(navigatorBar);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingCarRunningDialog();
        }
        loadingDialog.show(getSupportFragmentManager());
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Does nothing when showLoading was never called.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @SuppressWarnings("unchecked")
    private void initPresenter() {
        // The first type argument found walking up from this class is the presenter class.
        Type[] types = null;
        // The loop stops at the first class whose type arguments are found, or when it runs out of
        // superclasses.
        for (Class<?> clazz = getClass(); types == null && clazz != null; clazz = clazz.getSuperclass()) {
            types = GenericUtil.getSuperclassTypeArguments(clazz);
        }
        // A type argument that is a type variable or a parameterized type is not a Class, so it is
        // rejected here. For example, a class that is still generic in P cannot be used directly.
        if (types == null || types.length == 0 || !(types[0] instanceof Class)) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "需要提供泛型参数");
        }
        presenter = GenericUtil.newInstance((Class<P>) types[0]);
        // A null result from newInstance is treated as a failed instantiation.
        if (presenter == null) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "需要提供继承BasePresenter的泛型参数");
        }
        // The presenter is attached before any view exists, so it must not touch views when it is
        // attached.
        presenter.attachView(this);
    }
}
