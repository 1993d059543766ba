/*
 * Activity base that replaces the plain setContentView with a data-binding inflate, so binding is
 * set before the ViewModel, navigator bar and initView steps of onCreate run.
 */
package com.sf.trtms.lib.base.base.v3.activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.lib.base.base.v3.viewmodel.BaseAViewModel;

/**
 * 带DataBinding的Activity
 */
public abstract class BaseDataBindingActivity<T extends BaseAViewModel, U extends ViewDataBinding> extends BaseViewModelActivity<T> {

    public U binding;

    @Override
    public void initContentView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }
}
