/*
 * Sets the activity's content view through a data-binding inflation of getContentViewId() and
 * keeps the generated binding in binding for subclasses.
 */
package com.sf.trtms.lib.base.base;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.mvp.BasePresenter;

/**
 * DataBinding 模式的 Activity
 *
 */
public abstract class DataBindingActivity<P extends BasePresenter, V extends ViewDataBinding> extends BaseActivity<P> {
    public V binding;

    @Override
    public void setContentLayout() {
        binding = DataBindingUtil.setContentView(this, getContentViewId());
    }
}
