package com.sf.trtms.lib.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sf.trtms.lib.base.R;
import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.trtms.lib.widget.dialog.BaseDialog;
import com.sf.trtms.lib.widget.dialog.LoadingCarRunningDialog;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.util.GenericUtil;

import java.lang.reflect.Type;

/**
 * MVP Fragment with its own navigator bar (when {@link #hasNavigatorBar()}) above the content;
 * the arguments are read before the view is made.
 *
 * @param <P> presenter
 */
public abstract class BaseTitleFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public P presenter;
    public View rootView;
    public NavigatorBar navigatorBar;
    public BaseDialog loadingDialog;

    @LayoutRes
    public abstract int getContentViewId();

    public abstract void parseArguments(Bundle args);

    public abstract void initView();

    public abstract void bindEvents();

    public abstract void initData();

    public abstract void bindNavigatorBar(NavigatorBar navigatorBar);

    public boolean hasNavigatorBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        parseArguments(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        rootView = root;
        if (hasNavigatorBar()) {
            navigatorBar = (NavigatorBar) inflater.inflate(R.layout.base_navigator_bar, root, false);
            root.addView(navigatorBar);
            bindNavigatorBar(navigatorBar);
        }
        inflater.inflate(getContentViewId(), root, true);
        initView();
        bindEvents();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        loadingDialog = null;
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
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @SuppressWarnings("unchecked")
    private void initPresenter() {
        Type[] types = null;
        for (Class<?> clazz = getClass(); types == null && clazz != null; clazz = clazz.getSuperclass()) {
            types = GenericUtil.getSuperclassTypeArguments(clazz);
        }
        if (types == null || types.length == 0 || !(types[0] instanceof Class)) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "需要提供泛型参数");
        }
        presenter = (P) GenericUtil.newInstance((Class<P>) types[0]);
        if (presenter == null) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "需要提供继承BasePresenter的泛型参数");
        }
        presenter.attachView(this);
    }
}
