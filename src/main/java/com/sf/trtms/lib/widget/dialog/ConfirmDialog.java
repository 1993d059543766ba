/*
 * Confirm dialog with an optional title, a message and positive and negative buttons, set up by
 * chained setters before show. The settings are read once, in initData during view creation, so
 * changes after showing do not reach the views. The positive button only notifies its listener;
 * the negative one, when shown, also closes the dialog before notifying.
 */
package com.sf.trtms.lib.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sf.trtms.lib.widget.R;

/**
 * 警告提示框
 */
public class ConfirmDialog extends BaseDialog {

    public String mTitle, mMessage;

    /**
     * The title stays hidden unless title() or showTitle(true) is called; the negative button and
     * the button row are shown by default.
     */
    public boolean mShowTitle, mShowNegative = true, mShowBtns = true;

    public View mBtnLayout;
    public Button mNegativeBtn, mPositiveBtn;
    public TextView mTitleTv, mMessageTv;

    public static ConfirmDialog newInstance() {
        return new ConfirmDialog();
    }

    public PositiveClickListener onPositiveClickListener;
    public NegativeClickListener onNegativeClickListener;

    @Override
    public void bindEvents() {
        // Only the positive id is registered here; the negative id is added in setViewParams, and
        // only when that button is shown.
        addClickButton(R.id.btn_confirm_positive);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void handleClickEvent(int resId) {
        if (resId == R.id.btn_confirm_positive) {
            if (onPositiveClickListener != null) {
                onPositiveClickListener.onClick();
            }
        } else if (resId == R.id.btn_confirm_negative) {
            if (onNegativeClickListener != null) {
                onNegativeClickListener.onClick();
            }
        }
    }

    @Override
    public void initData() {
        setViewParams();
    }

    @Override
    public void initView() {
        mTitleTv = mRootView.findViewById(R.id.tv_confirm_title);
        mMessageTv = mRootView.findViewById(R.id.tv_confirm_message);
        mNegativeBtn = mRootView.findViewById(R.id.btn_confirm_negative);
        mPositiveBtn = mRootView.findViewById(R.id.btn_confirm_positive);
        mBtnLayout = mRootView.findViewById(R.id.rlayout_confirm_btns);
    }

    public ConfirmDialog message(String message) {
        mMessage = message;
        return this;
    }

    public ConfirmDialog onNegativeClickListener(NegativeClickListener onNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener;
        return this;
    }

    public ConfirmDialog onPositiveClickListener(PositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
        return this;
    }

    private void setViewParams() {
        mTitleTv.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        mNegativeBtn.setVisibility(mShowNegative ? View.VISIBLE : View.GONE);
        // This is registered during view creation, before onActivityCreated attaches listeners; a
        // hidden negative button is never registered, so it never reaches handleClickEvent.
        if (mShowNegative) {
            addDismissButton(R.id.btn_confirm_negative);
        }
        mBtnLayout.setVisibility(mShowBtns ? View.VISIBLE : View.GONE);

        // A null or empty title or message keeps the text from the layout.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            mMessageTv.setText(mMessage);
        }
    }

    public ConfirmDialog showBtns(boolean showBtns) {
        mShowBtns = showBtns;
        return this;
    }

    public ConfirmDialog showNegative(boolean showNegative) {
        mShowNegative = showNegative;
        return this;
    }

    public ConfirmDialog showTitle(boolean showTitle) {
        mShowTitle = showTitle;
        return this;
    }

    public ConfirmDialog title(String title) {
        mTitle = title;
        // Giving a title also makes it visible.
        mShowTitle = true;
        return this;
    }

    public interface NegativeClickListener {
        void onClick();
    }

    public interface PositiveClickListener {
        void onClick();
    }
}
