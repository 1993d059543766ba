/*
 * Inflates the fragment root from a fixed data-binding wrapper layout, and addContent inflates the
 * subclass layout from getContentViewId() into the container layout it is given, keeping that
 * binding. createRootView is final, so subclasses cannot replace the wrapper.
 */
package com.sf.trtms.lib.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.lib.base.R;

import app.mvp.BasePresenter;

/**
 * DataBinding 模式的 Fragment
 *
 */
public abstract class DataBindingFragment<P extends BasePresenter, V extends ViewDataBinding> extends BaseFragment<P> {
    public V binding;

    @Override
    public void addContent(LayoutInflater inflater, LinearLayout containerLayout) {
        binding = DataBindingUtil.inflate(inflater, getContentViewId(), containerLayout, true);
    }

    @Override
    public final View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This binding is local and only its root is returned; the field binding holds the content
        // layout's binding from addContent.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.base_fragment_databinding_layout, container, false);

        return binding.getRoot();
    }

}
