/*
 * Replaces BaseActivity's plain setContentView with a data-binding inflate, so binding is ready
 * when initView and the later hooks run.
 */
package com.sf.trtms.lib.base.base.v2;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * DataBinding 模式的 {@link BaseActivity}: the content is bound, and its binding follows this
 * activity's lifecycle.
 *
 * @param <VM> ViewModel
 * @param <B>  binding of the content layout
 */
public abstract class BaseBindingActivity<VM extends ViewModel, B extends ViewDataBinding> extends BaseActivity<VM> {

    public B binding;
    /** The ViewModel, under the name the binding screens read it by. */
    public VM viewModel;

    @Override
    public void setContentLayout() {
        // mViewModel is already set here, because onCreate creates it before calling
        // setContentLayout.
        viewModel = mViewModel;
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        // With a lifecycle owner set, LiveData used in the layout is observed and refreshes the
        // bound views.
        binding.setLifecycleOwner(this);
    }
}
