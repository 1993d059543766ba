/*
 * Supplies BaseFragment's root from the base layout and lets hasNavigatorBar decide whether the
 * navigator bar is shown.
 */
package com.sf.trtms.lib.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sf.trtms.lib.base.R;

import app.mvp.BasePresenter;

/**
 * MVP Fragment with a plain (non data-binding) root: the navigator bar, shown when
 * {@link #hasNavigatorBar()}, above the content.
 *
 * @param <P> presenter
 */
public abstract class BaseTitleFragment<P extends BasePresenter> extends BaseFragment<P> {

    /** Whether this fragment shows its own navigator bar. */
    public boolean hasNavigatorBar() {
        return true;
    }

    @Override
    public boolean showNavigatorBar() {
        // Passes through to hasNavigatorBar, so subclasses override only that method.
        return hasNavigatorBar();
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container provides layout params; it is not attached here, because the fragment
        // manager attaches the returned view.
        return inflater.inflate(R.layout.base_fragment_databinding_layout, container, false);
    }
}
