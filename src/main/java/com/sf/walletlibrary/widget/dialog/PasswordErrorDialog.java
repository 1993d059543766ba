/*
 * Dialog for a wrong payment password, with retry and forget-password buttons. The setters store
 * each listener and return this for chaining. handleClickEvent calls the listener that matches the
 * clicked button id and does nothing for that button when its listener is unset.
 */
package com.sf.walletlibrary.widget.dialog;

import android.widget.TextView;

import com.sf.trtms.lib.widget.dialog.BaseDialog;
import com.sf.walletlibrary.R;

import app.core.wallet.password.ForgetPasswordListener;

/**
 * Wrong payment password (106): enter it again, or go to reset it.
 */
public class PasswordErrorDialog extends BaseDialog {

    public interface OnRetryListener {
        void onRetry();
    }

    public OnRetryListener retryListener;
    public ForgetPasswordListener forgetPasswordListener;

    public PasswordErrorDialog setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
        return this;
    }

    public PasswordErrorDialog setOnForgetPasswordListener(ForgetPasswordListener listener) {
        forgetPasswordListener = listener;
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_dialog_password_error;
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvents() {
        // These are the two ids that handleClickEvent checks.
        addDismissButton(R.id.btn_password_retry);
        addDismissButton(R.id.btn_password_forget);
    }

    /**
     * The title comes from a fixed string resource; no caller value changes it.
     */
    @Override
    public void initData() {
        ((TextView) mRootView.findViewById(R.id.tv_password_error_title)).setText(R.string.tocwallet_password_error);
    }

    @Override
    public void handleClickEvent(int resId) {
        // Each listener is optional; clicking a button whose listener is unset calls nothing here.
        if (resId == R.id.btn_password_retry && retryListener != null) {
            retryListener.onRetry();
        } else if (resId == R.id.btn_password_forget && forgetPasswordListener != null) {
            forgetPasswordListener.onForgetPassword();
        }
    }
}
