/*
 * Fragment base that creates its presenter from the subclass's generic type, inflates a
 * data-binding layout as its view, and delays the subclass's lazyLoad until the view exists and
 * the user can see the fragment. Visibility arrives through setUserVisibleHint or onHiddenChanged,
 * and view creation through onViewCreated; both paths call tryLazyLoad. tryLazyLoad loads once per
 * inflated view unless setForceLoad asks for another load. The presenter is attached in onCreate
 * and, when it holds no view, in onCreateView, and it is detached in onDestroyView. The fragment
 * stays registered with the event bus from onCreate to onDestroy.
 */
package com.sf.trtms.lib.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.trtms.lib.widget.dialog.BaseDialog;
import com.sf.trtms.lib.widget.dialog.LoadingCarRunningDialog;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.util.GenericUtil;
import app.ext.support.lib.event.EventBusHelper;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * lazy Fragment
 *
 *
 * @param <P> presenter
 */
public abstract class LazyFragment<P extends BasePresenter, V extends ViewDataBinding> extends Fragment implements BaseView {

    /**
     * getNavigatorBarId returns this to mean there is no bar, and initNavigatorBar then skips both
     * the lookup and setupNavigatorBar.
     */
    public static final int NO_RES_ID = -1;

    /**
     * inflated marks a fresh view that has not been lazily loaded yet. forceLoad asks for one more
     * load the next time the fragment is visible, even without a fresh view. tryLazyLoad clears
     * both flags when it loads.
     */
    public boolean inflated = false;
    public boolean forceLoad = false;
    /**
     * viewCreated is set in onViewCreated and cleared in onDestroyView; userVisible follows the
     * latest visibility callback.
     */
    public boolean viewCreated;
    public boolean userVisible;

    public Context context;
    public View rootView;
    public P presenter;
    public V binding;
    public NavigatorBar navigatorBar;

    /**
     * Created on the first showLoading and reused after that; onDestroyView clears it, so a later
     * showLoading creates a new one unless setLoadingDialog supplies one.
     */
    public BaseDialog loadingDialog;

    @IdRes
    public int getNavigatorBarId() {
        return NO_RES_ID;
    }

    /***
     * layout id of the content, inflated with dataBinding as the root view
     */
    @LayoutRes
    public abstract int getContentViewId();

    /**
     * do initalization on view
     */
    public abstract void initView();


    /**
     * Called from onCreate after initPresenter, so the presenter already exists when an override
     * runs.
     */
    public void parseArguments(@Nullable Bundle args, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingCarRunningDialog();
        }
        loadingDialog.show(getChildFragmentManager());
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss lets hiding succeed even after the fragment's state has
            // been saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * do initalization on navigatorbar({@link #getNavigatorBarId()} needs to return a valid id of a navigatorbar, otherwise this method won't be called)
     */
    public void setupNavigatorBar(NavigatorBar navigatorBar) {
    }

    /**
     * bind eventhandler of widgets
     */
    public abstract void bindEvents();

    /**
     * user visible,do lazyLoad
     */
    public abstract void lazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is balanced by the unregister in onDestroy. initPresenter throws
        // IllegalArgumentException when the type argument cannot be resolved or instantiated, so
        // the fragment fails at creation.
        EventBusHelper.getInstance().register(this);
        initPresenter();
        parseArguments(getArguments(), savedInstanceState);
    }

    public void initNavigatorBar() {
        if (getNavigatorBarId() != NO_RES_ID) {
            this.navigatorBar = rootView.findViewById(getNavigatorBarId());
            setupNavigatorBar(navigatorBar);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setting inflated makes the next tryLazyLoad treat this view as fresh. The presenter is
        // attached only if it currently holds no view.
        inflated = true;
        if (presenter != null && presenter.view == null) {
            presenter.attachView(this);
        }
        // container only supplies layout params here (attachToRoot is false). The navigator bar,
        // initView and bindEvents all need rootView, so they run after it is set.
        binding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false);
        rootView = binding.getRoot();
        initNavigatorBar();
        initView();
        bindEvents();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing this makes tryLazyLoad do nothing between the view being destroyed and the next
        // onViewCreated.
        viewCreated = false;
        if (presenter != null) {
            presenter.detachView();
        }
        loadingDialog = null;
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    public void onUserVisible() {
        userVisible = true;
        tryLazyLoad();
    }

    public void onUserInvisible() {
        userVisible = false;
    }

    /**
     * Covers show and hide transactions; becoming shown counts as becoming visible and can trigger
     * the lazy load.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        tryLazyLoad();
    }

    /**
     * Example: on the first visible moment with a created view, inflated is true, so lazyLoad runs
     * and inflated is cleared. Hiding and showing again then returns early, unless
     * setForceLoad(true) was called, which allows exactly one more load. A recreated view sets
     * inflated again and loads again.
     */
    public void tryLazyLoad() {
        // 当且仅当view已经创建,界面可见的情况下才可以懒加载
        if (!isViewCreated() || !isUserVisible() || (!isInflated() && !forceLoad)) {
            return;
        }
        forceLoad = false;
        inflated = false;
        lazyLoad();
    }

    /**
     * 下次可见时强制加载
     *
     * @param forceLoad forceLoad
     */
    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    @SuppressWarnings("unchecked")
    private void initPresenter() {
        // Reads the type arguments of the direct superclass. When those come back null, it reads
        // the next superclass up, which covers a subclass of a concrete subclass. Only the first
        // argument is used, so the presenter type must come first.
        Type[] actualTypeArguments = GenericUtil.getSuperclassTypeArguments(getClass());
        if (null == actualTypeArguments) {
            actualTypeArguments = GenericUtil.getSuperclassTypeArguments(Objects.requireNonNull(getClass().getSuperclass()));
        }
        if (null == actualTypeArguments || actualTypeArguments.length <= 0) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "需要提供泛型参数");
        }
        Class<P> pClass = (Class<P>) actualTypeArguments[0];
        presenter = GenericUtil.newInstance(pClass);
        if (null == presenter) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "需要提供继承BasePresenter的泛型参数");
        }
        // Attaching here gives the presenter its view before parseArguments and onCreateView run.
        presenter.attachView(this);
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public boolean isInflated() {
        return inflated;
    }

    /**
     * The hint is read back after super, and each call maps to either onUserVisible or
     * onUserInvisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    public void setLoadingDialog(BaseDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public View getRootView() {
        return rootView;
    }

    public NavigatorBar getNavigatorBar() {
        return navigatorBar;
    }
}
