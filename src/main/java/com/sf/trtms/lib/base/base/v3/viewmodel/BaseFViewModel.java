/*
 * Fragment-scoped ViewModel that has no UI channel of its own and forwards every loading and toast
 * request to the Activity's BaseAViewModel. BaseViewModelFragment.initViewModel sets that link
 * right after creating this instance. Any forwarding call made before setActivityViewModel throws
 * NullPointerException. The forwarded calls keep BaseAViewModel's main-thread rule.
 */
package com.sf.trtms.lib.base.base.v3.viewmodel;

import android.app.Application;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/***
 * 为fragment提供的ViewModel
 */
public class BaseFViewModel extends BaseViewModel {

    /**
     * Reassigned on each initViewModel call, so it follows the current host Activity's ViewModel.
     */
    public BaseAViewModel activityViewModel;

    public BaseFViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressWarnings("unchecked")
    public <T> T getActivityViewModel() {
        return (T) this.activityViewModel;
    }

    public void setActivityViewModel(BaseAViewModel activityViewModel) {
        this.activityViewModel = activityViewModel;
    }

    /**
     * 显示Loading弹窗
     */
    @MainThread
    public void showLoading() {
        this.activityViewModel.showLoading();
    }

    /**
     * 取消Loading弹窗
     */
    @MainThread
    public void dismissLoading() {
        this.activityViewModel.dismissLoading();
    }

    /**
     * 显示内容
     * @param resId 内容id
     */
    @MainThread
    public void showToast(@StringRes int resId) {
        this.activityViewModel.showToast(resId);
    }

    /**
     * 显示内容
     * @param resId 内容id
     */
    @MainThread
    public void showToast(@StringRes int resId, Object... formatArgs) {
        this.activityViewModel.showToast(resId, formatArgs);
    }

    /**
     * 显示内容
     * @param content 内容
     */
    @MainThread
    public void showToast(String content) {
        this.activityViewModel.showToast(content);
    }

    /**
     * 显示长内容
     * @param resId 内容id
     */
    @MainThread
    public void showLongToast(@StringRes int resId) {
        this.activityViewModel.showLongToast(resId);
    }

    /**
     * 显示长内容
     * @param resId 内容id
     */
    @MainThread
    public void showLongToast(@StringRes int resId, Object... formatArgs) {
        this.activityViewModel.showLongToast(resId, formatArgs);
    }

    /**
     * 显示长内容
     * @param content String
     */
    @MainThread
    public void showLongToast(String content) {
        this.activityViewModel.showLongToast(content);
    }
}
