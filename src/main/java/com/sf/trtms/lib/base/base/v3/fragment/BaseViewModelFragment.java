/*
 * Template base Fragment that inflates its layout in a final onCreateView and defers ViewModel,
 * navigator bar and hook setup to initVisibleView, a BaseVisibleFragment hook. Its ViewModel is
 * resolved from the generic type argument and linked to the host BaseViewModelActivity's
 * ViewModel. That link routes fragment requests for loading dialogs or toasts to the Activity's
 * UI-message observer. Arguments are handled earlier, in onCreate.
 */
package com.sf.trtms.lib.base.base.v3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util.GenericUtil;

import com.sf.trtms.lib.base.base.BaseVisibleFragment;
import com.sf.trtms.lib.base.base.v3.activity.BaseViewModelActivity;
import com.sf.trtms.lib.base.base.v3.viewmodel.BaseFViewModel;
import com.sf.trtms.lib.widget.NavigatorBar;

import java.lang.reflect.Type;

/**
 * 基于ViewModel的Fragment
 */
public abstract class BaseViewModelFragment<T extends BaseFViewModel> extends BaseVisibleFragment {

    /**
     * Sentinel meaning the layout has no navigator bar.
     */
    public static final int NO_ID = -1;

    public T viewModel;
    public NavigatorBar navigatorBar;

    @LayoutRes
    public abstract int getContentViewId();

    @IdRes
    public int getNavigatorBarId() {
        return NO_ID;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void bindEvents();

    /**
     * 导航栏加载完成后，用于初始化导航栏
     * @param navigatorBar 导航栏
     */
    public void onNavigatorBarReady(NavigatorBar navigatorBar) {

    }

    /**
     * 需要在onViewCreated之前初始化
     * @param arguments Bundle arguments
     * @param savedInstanceState Bundle saveInstants
     */
    public void handleArguments(Bundle arguments, Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so handleArguments must not touch views.
        handleArguments(getArguments(), savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the parent
        // itself.
        return inflater.inflate(getContentViewId(), parent, false);
    }

    /**
     * Order: injection, ViewModel, navigator bar, then initView, bindEvents and initData; unlike
     * the Activity, bindEvents runs before initData here.
     */
    @Override
    public void initVisibleView() {
        ARouter.getInstance().inject(this);
        initViewModel();
        initNavigatorBar();
        initView();
        bindEvents();
        initData();
    }

    private void initNavigatorBar() {
        if (getNavigatorBarId() == NO_ID) {
            return;
        }
        // Unlike the Activity version, no back-click listener is set; the id must exist in the
        // inflated layout.
        this.navigatorBar = getView().findViewById(getNavigatorBarId());
        onNavigatorBarReady(this.navigatorBar);
    }

    public NavigatorBar getNavigatorBar() {
        return this.navigatorBar;
    }

    @SuppressWarnings("unchecked")
    private void initViewModel() {
        Class<?> clazz = this.getClass();
        Type[] types = null;
        // Same hierarchy walk as the Activity: it stops at the first level where GenericUtil
        // returns non-null, and types[0] is taken as the ViewModel class.
        while (types == null && clazz != null) {
            types = GenericUtil.getSuperclassTypeArguments(clazz);
            clazz = clazz.getSuperclass();
        }

        if (types == null || types.length <= 0) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "需要提供泛型参数");
        }

        Class<T> tClass = (Class<T>) types[0];
        // Scoped to this fragment, not the Activity, so two fragments of the same type each get
        // their own instance.
        this.viewModel = ViewModelProviders.of(this).get(tClass);
        // The host must extend BaseViewModelActivity or the cast throws. Its viewModel must
        // already be set, which the Activity's onCreate does in initViewModel.
        this.viewModel.setActivityViewModel(((BaseViewModelActivity) getActivity()).getViewModel());
    }

}
