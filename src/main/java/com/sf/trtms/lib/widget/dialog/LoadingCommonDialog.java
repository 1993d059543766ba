/*
 * Plain loading dialog with optional text, not cancelable unless made with newInstance(true); the
 * text is read once during view creation.
 */
package com.sf.trtms.lib.widget.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import com.sf.trtms.lib.widget.R;

public class LoadingCommonDialog extends BaseDialog {
    public String mLoadingText;
    public TextView mLoadingTv;

    public static LoadingCommonDialog newInstance() {
        return newInstance(false);
    }

    /**
     * The flag is set before show so that BaseDialog.onCreate applies it through setCancelable.
     */
    public static LoadingCommonDialog newInstance(boolean cancelable) {
        LoadingCommonDialog loadingCommonDialog = new LoadingCommonDialog();
        loadingCommonDialog.mCancelable = cancelable;
        return loadingCommonDialog;
    }

    @Override
    public void bindEvents() {}

    @Override
    public int getContentViewId() {
        return R.layout.dialog_loading_common;
    }

    @Override
    public void initData() {
        setViewParams();
    }

    @Override
    public void initView() {
        mLoadingTv = mRootView.findViewById(R.id.loading_text);
    }

    /**
     * Call before show; the text is applied once, in initData.
     */
    public LoadingCommonDialog loadingText(String loadingText) {
        mLoadingText = loadingText;
        return this;
    }

    private void setViewParams() {
        // A null or empty text keeps the layout's default text.
        if (!TextUtils.isEmpty(mLoadingText)) {
            mLoadingTv.setText(mLoadingText);
        }
    }
}
