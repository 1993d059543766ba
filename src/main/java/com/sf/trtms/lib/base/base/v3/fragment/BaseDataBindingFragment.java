/*
 * Fragment base that binds a data-binding object to the view already inflated by onCreateView,
 * before the parent setup steps run.
 */
package com.sf.trtms.lib.base.base.v3.fragment;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.lib.base.base.v3.viewmodel.BaseFViewModel;

public abstract class BaseDataBindingFragment<T extends BaseFViewModel, U extends ViewDataBinding> extends BaseViewModelFragment<T> {

    public U binding;

    @Override
    public void initVisibleView() {
        this.binding = DataBindingUtil.bind(getView());
        // super runs after binding is set, so initView and the other hooks can use it.
        super.initVisibleView();
    }
}
