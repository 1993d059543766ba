/*
 * Base for data-binding fragments. The ViewModel is created once in onCreate, the layout is
 * inflated through DataBindingUtil in onCreateView, and initView, bindEvents and initData run in
 * that order in onViewCreated. onCreate runs once per fragment instance, while onCreateView and
 * onViewCreated run each time the view is rebuilt. So the ViewModel outlives a view rebuild, while
 * the binding and the three hooks are redone.
 */
package com.sf.trtms.lib.base.base.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

/**
 * DataBinding 模式的 ViewModel Fragment: the content is bound in onCreateView; views, events and
 * data are set up once the view exists.
 *
 * @param <VM> ViewModel
 * @param <B>  binding of the content layout
 */
public abstract class BaseBindingFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {

    public VM mViewModel;
    public B mBindingView;

    public abstract VM createViewModel();

    /** The fragment-scoped ViewModel of the class. */
    public static <T extends ViewModel> T createFragmentViewModel(Fragment fragment, Class<T> clazz) {
        return ViewModelProviders.of(fragment).get(clazz);
    }

    @LayoutRes
    public abstract int getContentViewId();

    public abstract void initView();

    public abstract void bindEvents();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before any view exists.
        mViewModel = createViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBindingView = DataBindingUtil.inflate(inflater, getContentViewId(), container, false);
        // The view's lifecycle owner is used, not the fragment's, so bound LiveData stops updating
        // when the view is destroyed even if the fragment lives on.
        mBindingView.setLifecycleOwner(getViewLifecycleOwner());
        return mBindingView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindEvents();
        initData();
    }
}
