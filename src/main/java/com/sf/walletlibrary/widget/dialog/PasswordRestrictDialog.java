/*
 * Dialog that shows a caller-given title and tip, with close and forget-password buttons. The
 * builder-style setters store the strings and the listener and return this. initData copies the
 * stored strings into the title and tip views. Only the forget button calls back into caller code.
 */
package com.sf.walletlibrary.widget.dialog;

import android.widget.TextView;

import com.sf.trtms.lib.widget.dialog.BaseDialog;
import com.sf.walletlibrary.R;

import app.core.wallet.password.ForgetPasswordListener;

/**
 * Payment password locked (107) or tried too often (108): the title and the server's tip, with
 * the way to reset it.
 */
public class PasswordRestrictDialog extends BaseDialog {

    public String titleStr;
    public String tipsStr;
    public ForgetPasswordListener forgetPasswordListener;

    public PasswordRestrictDialog setTitleStr(String title) {
        titleStr = title;
        return this;
    }

    public PasswordRestrictDialog setTipsStr(String tips) {
        tipsStr = tips;
        return this;
    }

    public PasswordRestrictDialog setOnForgetPasswordListener(ForgetPasswordListener listener) {
        forgetPasswordListener = listener;
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_dialog_password_restrict;
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvents() {
        addDismissButton(R.id.btn_restrict_close);
        addDismissButton(R.id.btn_restrict_forget);
    }

    /**
     * Strings left unset are null, and setText(null) shows empty text.
     */
    @Override
    public void initData() {
        ((TextView) mRootView.findViewById(R.id.tv_restrict_title)).setText(titleStr);
        ((TextView) mRootView.findViewById(R.id.tv_restrict_tips)).setText(tipsStr);
    }

    @Override
    public void handleClickEvent(int resId) {
        // The close button has no branch here, so clicking it calls nothing in this class.
        if (resId == R.id.btn_restrict_forget && forgetPasswordListener != null) {
            forgetPasswordListener.onForgetPassword();
        }
    }
}
