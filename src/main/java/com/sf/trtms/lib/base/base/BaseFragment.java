/*
 * Splits the MVP set-up across the fragment lifecycle. The presenter is created once per fragment
 * instance in onCreate. The view tree is rebuilt in every onCreateView; initView and bindEvents
 * run there, while initData waits for onViewCreated. When only the view is destroyed, for example
 * on the back stack, the presenter is detached and presenterDetached is set. The next onCreateView
 * then reattaches the same presenter, so its state survives across views.
 */
package com.sf.trtms.lib.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sf.trtms.lib.base.R;
import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.trtms.lib.widget.dialog.BaseDialog;
import com.sf.trtms.lib.widget.dialog.LoadingCarRunningDialog;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.util.GenericUtil;

import java.lang.reflect.Type;

/**
 * MVP 模式的 Fragment: a vertical root ({@link #createRootView}) that holds the navigator bar,
 * when {@link #showNavigatorBar()}, above the content ({@link #addContent}).
 *
 * @param <P> presenter
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public P presenter;
    public View rootView;
    public NavigatorBar navigatorBar;
    public BaseDialog loadingDialog;
    /**
     * True between onDestroyView and the next onCreateView, while the presenter still exists
     * without a view.
     */
    private boolean presenterDetached;

    @LayoutRes
    public abstract int getContentViewId();

    public abstract void parseArguments(Bundle args);

    public abstract void initView();

    public abstract void bindEvents();

    public abstract void initData();

    public boolean showNavigatorBar() {
        return true;
    }

    public abstract void bindNavigatorBar(NavigatorBar navigatorBar);

    /** The root: a vertical LinearLayout holding the navigator bar stub. */
    public abstract View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Puts the content under the navigator bar. */
    public void addContent(LayoutInflater inflater, LinearLayout containerLayout) {
        inflater.inflate(getContentViewId(), containerLayout, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before parseArguments, which receives null when the fragment
        // has no arguments.
        initPresenter();
        parseArguments(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reattaches the presenter that onDestroyView detached, instead of creating a new one.
        if (presenterDetached && presenter != null) {
            presenter.attachView(this);
            presenterDetached = false;
        }
        // The returned root must be a LinearLayout (see the cast below), and it must contain
        // navigator_bar_stub whenever showNavigatorBar returns true.
        rootView = createRootView(inflater, container, savedInstanceState);
        if (showNavigatorBar()) {
            ViewStub stub = rootView.findViewById(R.id.navigator_bar_stub);
            // A ViewStub can be inflated only once, which holds here because each call builds a
            // new root.
            navigatorBar = (NavigatorBar) stub.inflate();
            bindNavigatorBar(navigatorBar);
        }
        // The content is added after the bar, so it lies below the bar in the vertical layout.
        addContent(inflater, (LinearLayout) rootView);
        initView();
        bindEvents();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs only after the view has been returned and attached to the fragment.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenterDetached = true;
        }
        // The dialog is dropped with the view, so the next showLoading creates a new one.
        loadingDialog = null;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingCarRunningDialog();
        }
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        loadingDialog.show(getChildFragmentManager());
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @SuppressWarnings("unchecked")
    private void initPresenter() {
        Type[] types = null;
        // Walks up from the concrete class until some class yields type arguments; the first of
        // them must be a Class.
        for (Class<?> clazz = getClass(); types == null && clazz != null; clazz = clazz.getSuperclass()) {
            types = GenericUtil.getSuperclassTypeArguments(clazz);
        }
        if (types == null || types.length == 0 || !(types[0] instanceof Class)) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "需要提供泛型参数");
        }
        presenter = GenericUtil.newInstance((Class<P>) types[0]);
        if (presenter == null) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "需要提供继承BasePresenter的泛型参数");
        }
        // Attached during onCreate, before any view exists.
        presenter.attachView(this);
    }
}
