/*
 * Variant of the lazy fragment whose view starts as an empty full-size ConstraintLayout. On the
 * first lazy load after the view is created, the subclass layout is inflated into it, and the
 * navigator bar, initView and bindEvents run. Later forced loads on the same view reuse that
 * content and only call lazyLoad again.
 */
package com.sf.trtms.lib.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.mvp.BasePresenter;

/**
 * Description: 先创建空的根布局，懒加载时再填充内容的 fragment
 *
 *
 * @param <P> presenter
 */
public abstract class LazyUiFragment<P extends BasePresenter, V extends ViewDataBinding> extends LazyFragment<P, V> {
    public ConstraintLayout rootLayout;

    @Override
    @CallSuper
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super is not called, so nothing is inflated here; inflated marks the empty root as
        // needing content.
        inflated = true;
        if (presenter != null && presenter.view == null) {
            presenter.attachView(this);
        }
        rootLayout = new ConstraintLayout(resolveContext(inflater, container));
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView = rootLayout;
        return rootLayout;
    }

    private Context resolveContext(LayoutInflater inflater, ViewGroup container) {
        // Uses the container's context first, then the inflater's, then the one saved in onAttach.
        if (container.getContext() != null) {
            return container.getContext();
        }
        if (inflater.getContext() != null) {
            return inflater.getContext();
        }
        if (this.context != null) {
            return this.context;
        }
        throw new IllegalStateException(LazyUiFragment.class.getSimpleName() + ":onCreateView: context is null");
    }

    private void inflateBinding() {
        // Inflating into rootLayout with attachToRoot set to true makes the content a child of the
        // empty root, so rootView stays the same ConstraintLayout.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getContentViewId(), rootLayout, true);
        initNavigatorBar();
        initView();
        bindEvents();
    }

    @Override
    public void tryLazyLoad() {
        if (!isViewCreated() || !isUserVisible() || (!isInflated() && !forceLoad)) {
            return;
        }
        // needInflate is read before inflated is cleared. A fresh view gives true and inflates
        // once, while a forced load on the same view gives false and only calls lazyLoad.
        boolean needInflate = isInflated();
        forceLoad = false;
        inflated = false;
        if (needInflate) {
            inflateBinding();
        }
        lazyLoad();
    }
}
