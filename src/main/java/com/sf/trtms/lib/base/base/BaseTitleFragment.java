package com.sf.trtms.lib.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sf.trtms.lib.base.R;

import app.mvp.BasePresenter;

/**
 * A fragment page with its own navigator bar, shown when {@link #hasNavigatorBar()}; its settings
 * come from the fragment's arguments.
 *
 * @param <P> presenter
 */
public abstract class BaseTitleFragment<P extends BasePresenter> extends BaseFragment<P> {

    public boolean hasNavigatorBar() {
        return true;
    }

    @Override
    public boolean showNavigatorBar() {
        return hasNavigatorBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments(getArguments());
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_fragment_databinding_layout, container, false);
    }
}
