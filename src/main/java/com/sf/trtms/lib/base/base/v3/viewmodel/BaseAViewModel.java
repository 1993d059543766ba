/*
 * Activity-scoped ViewModel that turns loading and toast requests into NumberText values on
 * uiMessages, which BaseViewModelActivity observes and acts on. Every request changes one shared
 * NumberText and sets it again, so these methods must run on the main thread, as LiveData.setValue
 * requires. String-resource overloads resolve their text through the Application before delegating
 * to the String overloads.
 */
package com.sf.trtms.lib.base.base.v3.viewmodel;

import android.app.Application;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.MutableLiveData;

import app.data.model.NumberText;
import com.sf.trtms.lib.base.base.v3.UIMessageType;

/***
 * 为Activity提供的ViewModel
 */
public class BaseAViewModel extends BaseViewModel {

    /**
     * Observed by BaseViewModelActivity.observeUiMessages; the number field selects the action.
     */
    public MutableLiveData<NumberText> uiMessages = new MutableLiveData<>();

    /**
     * Reused for every message instead of being created fresh, so loading messages keep whatever
     * text the last toast set; the observer ignores text for those codes.
     */
    public NumberText message = new NumberText(UIMessageType.NONE, null);

    public BaseAViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<NumberText> getUiMessages() {
        return this.uiMessages;
    }

    /**
     * 显示Loading弹窗
     */
    @MainThread
    public void showLoading() {
        this.message.setNumber(UIMessageType.SHOW_LOADING_DIALOG);
        this.uiMessages.setValue(this.message);
    }

    /**
     * 取消Loading弹窗
     */
    @MainThread
    public void dismissLoading() {
        this.message.setNumber(UIMessageType.DISMISS_LOADING_DIALOG);
        this.uiMessages.setValue(this.message);
    }

    /**
     * 显示内容
     * @param resId 内容id
     */
    @MainThread
    public void showToast(@StringRes int resId) {
        // getString throws if resId is not a string resource.
        showToast(getApplication().getString(resId));
    }

    /**
     * 显示内容
     * @param resId 内容id
     */
    @MainThread
    public void showToast(@StringRes int resId, Object... formatArgs) {
        // formatArgs fill the resource's format placeholders, as with String.format.
        showToast(getApplication().getString(resId, formatArgs));
    }

    /**
     * 显示内容
     * @param content 内容
     */
    @MainThread
    public void showToast(String content) {
        this.message.setNumber(UIMessageType.SHOW_TOAST);
        this.message.setText(content);
        this.uiMessages.setValue(this.message);
    }

    /**
     * 显示长内容
     * @param resId 内容id
     */
    @MainThread
    public void showLongToast(@StringRes int resId) {
        showLongToast(getApplication().getString(resId));
    }

    /**
     * 显示长内容
     * @param resId 内容id
     */
    @MainThread
    public void showLongToast(@StringRes int resId, Object... formatArgs) {
        showLongToast(getApplication().getString(resId, formatArgs));
    }

    /**
     * 显示长内容
     * @param content String
     */
    @MainThread
    public void showLongToast(String content) {
        this.message.setNumber(UIMessageType.SHOW_TOAST_LONG);
        this.message.setText(content);
        this.uiMessages.setValue(this.message);
    }
}
