/*
 * Template base Activity that resolves its ViewModel from its own generic type argument and runs a
 * fixed startup order from a final onCreate. It observes the ViewModel's uiMessages LiveData, so
 * the ViewModel can show or hide a loading dialog and show toasts without holding the Activity.
 * Subclasses supply the layout and the initView, initData and bindEvents hooks, and may name a
 * NavigatorBar id. A touch that lands outside the focused EditText hides the soft keyboard.
 */
package com.sf.trtms.lib.base.base.v3.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import app.ext.support.lib.event.EventBusHelper;
import app.util.GenericUtil;

import com.sf.trtms.lib.base.base.v3.UIMessageType;
import com.sf.trtms.lib.base.base.v3.viewmodel.BaseAViewModel;
import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.trtms.lib.widget.dialog.BaseDialog;
import com.sf.trtms.lib.widget.dialog.LoadingCarRunningDialog;

import java.lang.reflect.Type;

/**
 * ViewModel的Activity基类
 */
public abstract class BaseViewModelActivity<T extends BaseAViewModel> extends AppCompatActivity {

    /**
     * Sentinel returned by getNavigatorBarId when the layout has no navigator bar;
     * initNavigatorBar skips all setup for it.
     */
    public static final int NO_ID = -1;

    /**
     * Null until initViewModel runs inside onCreate; subclasses can rely on it from handleIntent
     * onwards.
     */
    public T viewModel;


    public NavigatorBar navigatorBar;
    /**
     * Created lazily by showLoadingDialog unless setLoadingDialog supplied one first.
     */
    public BaseDialog loadingDialog;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Override to return the NavigatorBar view id. The id must exist in the layout inflated by
     * initContentView, because initNavigatorBar calls a method on the view it finds.
     */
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
     * Intent加载完毕，但内容未加载
     * @param intent Intent
     * @param savedInstanceState Bundle
     */
    public void handleIntent(Intent intent, Bundle savedInstanceState) {

    }

    /**
     * Final so the order stays fixed: injection and EventBus registration, content view,
     * ViewModel, then the uiMessages observer, which needs viewModel set. After that come
     * handleIntent and the navigator bar, then the three subclass hooks, with initData before
     * bindEvents.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter injection runs before everything else, so injected fields are already filled
        // when handleIntent and the hooks read them.
        ARouter.getInstance().inject(this);
        EventBusHelper.getInstance().register(this);
        initContentView();
        initViewModel();
        observeUiMessages();
        handleIntent(getIntent(), savedInstanceState);
        initNavigatorBar();
        initView();
        initData();
        bindEvents();
    }

    /**
     * Pairs with EventBusHelper.register in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    private void initNavigatorBar() {
        if (getNavigatorBarId() == NO_ID) {
            return;
        }
        // findViewById searches the layout set in initContentView, so this step must run after it,
        // as onCreate ensures.
        this.navigatorBar = findViewById(getNavigatorBarId());
        // The bar's back button behaves like the system back key.
        this.navigatorBar.setBackClickListener(this::onBackPressed);
        onNavigatorBarReady(this.navigatorBar);
    }

    public NavigatorBar getNavigatorBar() {
        return this.navigatorBar;
    }

    /**
     * 初始化界面
     */
    public void initContentView() {
        setContentView(getLayoutId());
    }

    /**
     * 初始化ViewModel
     */
    @SuppressWarnings("unchecked")
    private void initViewModel() {
        // Walks up from the runtime class, asking GenericUtil for type arguments at each level. It
        // stops at the first level that returns a non-null array, or when the hierarchy runs out.
        Class<?> clazz = this.getClass();
        Type[] types = null;
        while (types == null && clazz != null) {
            types = GenericUtil.getSuperclassTypeArguments(clazz);
            clazz = clazz.getSuperclass();
        }

        // Finding no type arguments at any level means the subclass left T unspecified, so startup
        // stops with an exception that names the class.
        if (types == null || types.length <= 0) {
            throw new IllegalArgumentException(getClass().getSimpleName() + "需要提供泛型参数");
        }

        // The first argument is taken as the ViewModel class, which matches both
        // BaseViewModelActivity<T> and BaseDataBindingActivity<T, U> since T comes first; the cast
        // is unchecked.
        Class<T> tClass = (Class<T>) types[0];
        // ViewModelProviders scopes the instance to this Activity, so an Activity recreated after
        // a configuration change gets the same ViewModel back.
        this.viewModel = ViewModelProviders.of(this).get(tClass);
    }

    /**
     * 设置弹窗
     * @param dialog 弹窗
     */
    public void setLoadingDialog(BaseDialog dialog) {
        this.loadingDialog = dialog;
    }

    /**
     * 显示弹窗
     */
    public void showLoadingDialog() {
        // Falls back to a LoadingCarRunningDialog the first time; later calls reuse whichever
        // dialog is stored.
        if (this.loadingDialog == null) {
            this.loadingDialog = LoadingCarRunningDialog.newInstance();
        }
        this.loadingDialog.show(getSupportFragmentManager());
    }

    /**
     * 关闭弹窗
     */
    public void dismissLoadingDialog() {
        // Does nothing if no dialog was ever set or shown.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    public T getViewModel() {
        return this.viewModel;
    }

    /**
     * 监听UI更新消息
     */
    public void observeUiMessages() {
        // With the Activity as lifecycle owner, messages arrive only while it is started, and the
        // observer is dropped on destroy. A new observer also receives the current value when it
        // first becomes active, so a recreated Activity acts on the last message again.
        this.viewModel.getUiMessages().observe(this, uiMessage -> {
            switch (uiMessage.getNumber()) {
                case UIMessageType.SHOW_LOADING_DIALOG:
                    showLoadingDialog();
                    break;
                case UIMessageType.DISMISS_LOADING_DIALOG:
                    dismissLoadingDialog();
                    break;
                case UIMessageType.SHOW_TOAST:
                    // Toast text comes from the NumberText; the loading codes ignore it.
                    Toast.makeText(this, uiMessage.getText(), Toast.LENGTH_SHORT).show();
                    break;
                case UIMessageType.SHOW_TOAST_LONG:
                    Toast.makeText(this, uiMessage.getText(), Toast.LENGTH_LONG).show();
                    break;
                // NONE and any unknown code are ignored.
                case UIMessageType.NONE:
                default:
            }
        });
    }

    /**
     * 判断触摸位置是否在某个View
     * @param touchView View
     * @param x 横坐标
     * @param y 纵坐标
     * @return 是否
     */
    private boolean isTouchInside(View touchView, int x, int y) {
        // A null view counts as a touch outside.
        if (touchView == null) {
            return false;
        }

        Rect rect = new Rect();
        // The view's visible rectangle is filled in and tested against the raw touch coordinates
        // passed in by dispatchTouchEvent.
        touchView.getGlobalVisibleRect(rect);
        return rect.contains(x, y);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each early return below passes the event on unchanged: no input method service, no
        // focused view, a focused view without a window, or a focus that is not an EditText.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return super.dispatchTouchEvent(ev);
        }
        View currentFocus = getCurrentFocus();
        // currentFocus.getWindowToken() != null用来判断windowToken是否为空
        if (currentFocus == null || currentFocus.getWindowToken() == null) {
            return super.dispatchTouchEvent(ev);
        }
        if (!(currentFocus instanceof EditText)) {
            return super.dispatchTouchEvent(ev);
        }

        // 当点击事件发生的位置不在焦点控件区域时，隐藏输入法
        if (!isTouchInside(currentFocus, (int) ev.getRawX(), (int) ev.getRawY())) {
            // 隐藏输入法
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }

        // The touch is always dispatched, even after the keyboard is hidden, so tapping a button
        // outside the focused EditText both closes the keyboard and clicks the button.
        return super.dispatchTouchEvent(ev);
    }
}
