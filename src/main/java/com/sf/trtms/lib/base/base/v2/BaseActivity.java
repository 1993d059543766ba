/*
 * Base for ViewModel screens, with onCreate fixing a strict order: read the intent, create the
 * ViewModel, observe its loading status, set the content, set up the navigator bar, then initView,
 * bindEvents, initData and onCreateFinished. Subclasses supply the layout, the ViewModel and these
 * hooks. The bar is looked up only when getNavigatorBarId returns a real id. The activity is
 * itself the Observer of a BaseViewModel's messages, and onChanged turns each status into showing
 * or dismissing one reused loading dialog.
 */
package com.sf.trtms.lib.base.base.v2;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.sf.trtms.lib.base.base.v2.vm.BaseViewModel;
import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.trtms.lib.widget.dialog.BaseDialog;
import com.sf.trtms.lib.widget.dialog.LoadingCarRunningDialog;

import app.web.fragment.dialog.ClientConfig;

/**
 * ViewModel 模式的 Activity: the ViewModel comes from {@link #createViewModel()}; then the content,
 * the navigator bar, the views, their events and the data are set up, in that order. The loading
 * status a {@link BaseViewModel} posts (its messages: enabled shows the loading dialog) reaches
 * {@link #onChanged}.
 *
 * @param <VM> ViewModel
 */
public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity implements Observer<ClientConfig> {

    /**
     * Sentinel for "no navigator bar"; getNavigatorBarId returns it by default, so
     * initNavigatorBar skips the lookup.
     */
    public static final int NO_RES_ID = -1;

    public VM mViewModel;
    public NavigatorBar navigatorBar;
    public BaseDialog loadingDialog;

    public abstract VM createViewModel();

    /** The activity-scoped ViewModel of the class. */
    public static <T extends ViewModel> T createActivityViewModel(FragmentActivity activity, Class<T> clazz) {
        return ViewModelProviders.of(activity).get(clazz);
    }

    @LayoutRes
    public abstract int getContentViewId();

    @IdRes
    public int getNavigatorBarId() {
        return NO_RES_ID;
    }

    public void setupNavigatorBar(NavigatorBar navigatorBar) {
    }

    public abstract void initView();

    public abstract void bindEvents();

    public abstract void initData();

    /** Called last in onCreate, when views and data are set up. */
    public void onCreateFinished() {
    }

    /** Reads the starting intent (or the saved state) before anything is set up. */
    public void handleIntent(Intent intent, Bundle savedInstanceState) {
    }

    /** Sets the content view; the data-binding subclass binds it instead. */
    public void setContentLayout() {
        setContentView(getContentViewId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent(), savedInstanceState);
        // handleIntent runs first so createViewModel can use whatever it read from the intent or
        // the saved state.
        mViewModel = createViewModel();
        // Only a BaseViewModel has messages, so a plain ViewModel gets no loading-dialog handling.
        // Observing with this activity as owner stops delivery once it is destroyed.
        if (mViewModel instanceof BaseViewModel) {
            ((BaseViewModel) mViewModel).getMessages().observe(this, this);
        }
        // The ViewModel exists before the content is set, which BaseBindingActivity relies on when
        // it copies it in setContentLayout.
        setContentLayout();
        initNavigatorBar();
        initView();
        bindEvents();
        initData();
        onCreateFinished();
    }

    public void initNavigatorBar() {
        // A subclass that returns an id needs a NavigatorBar with that id in the content layout
        // set just before. Otherwise findViewById gives null and setBackClickListener fails.
        if (getNavigatorBarId() != NO_RES_ID) {
            navigatorBar = findViewById(getNavigatorBarId());
            // The bar's back arrow goes through onBackPressed, so a subclass override of it
            // applies to both the arrow and the system back key.
            navigatorBar.setBackClickListener(this::onBackPressed);
            setupNavigatorBar(navigatorBar);
        }
    }

    /** A loading status from the ViewModel: enabled shows the loading dialog, else it closes. */
    @Override
    public void onChanged(ClientConfig status) {
        // A null status counts as disabled and dismisses the dialog.
        if (status != null && status.isEnabled()) {
            showLoadingDialog(getSupportFragmentManager());
        } else {
            dismissLoadingDialog();
        }
    }

    public void showLoadingDialog(FragmentManager manager) {
        // One dialog is created on first use and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingCarRunningDialog();
        }
        loadingDialog.show(manager);
    }

    public void dismissLoadingDialog() {
        // Nothing happens if the dialog was never shown. dismissAllowingStateLoss lets the
        // dismissal go through even after the activity's state is saved.
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
