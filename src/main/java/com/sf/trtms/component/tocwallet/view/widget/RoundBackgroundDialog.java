/*
 * A confirmation dialog on BaseDialog with a title, optional content and one or two buttons. It is
 * configured through chained setters before it is shown. initView copies the stored fields into
 * the inflated layout, and bindEvents wires the buttons to the listeners. Both read fields and
 * buttons set earlier, so the setters must run before them and initView must run before
 * bindEvents. The resource-id setters resolve strings through mContext, so setContext has to come
 * first.
 */
package com.sf.trtms.component.tocwallet.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.dialog.BaseDialog;

import app.util.DisplayUtil;

public class RoundBackgroundDialog extends BaseDialog {

    /**
     * Used only to resolve string resources in the int setters; null until setContext is called.
     */
    public Context mContext;
    public String mTips;
    public String mContent;
    public String mCancelStr;
    public String mOkStr;
    /**
     * Defaults to false, which leaves only the OK button at a fixed width.
     */
    public boolean mShowCancel;

    public Button mBtnCancel;
    public Button mBtnOk;

    //监听器
    public OnNegativeClickListener mNegativeClickListener;
    public OnPositiveClickListener mPositiveClickListener;


    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_dialog_round_background;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        TextView tipsTv = mRootView.findViewById(R.id.tv_tips);
        tipsTv.setText(mTips);

        TextView contentTv = mRootView.findViewById(R.id.tv_content);
        // Null or empty content hides the content view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(mContent)) {
            contentTv.setText(mContent);
            contentTv.setVisibility(View.VISIBLE);
        } else contentTv.setVisibility(View.GONE);

        View fl_btn = mRootView.findViewById(R.id.fl_btns);
        mBtnCancel = mRootView.findViewById(R.id.btn_cancel);
        mBtnOk = mRootView.findViewById(R.id.btn_ok);
        // With Cancel shown, OK gets a 130dp minimum width and shares the row. Alone, OK is set to
        // a fixed 270dp.
        if (mShowCancel) {
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnOk.setMinWidth(DisplayUtil.dp2px(fl_btn.getContext(), 130));
        } else {
            mBtnCancel.setVisibility(View.GONE);
            mBtnOk.setWidth(DisplayUtil.dp2px(fl_btn.getContext(), 270));
        }

        // Empty or unset labels leave the button text from the layout unchanged.
        if (!TextUtils.isEmpty(mCancelStr)) {
            mBtnCancel.setText(mCancelStr);
        }
        if (!TextUtils.isEmpty(mOkStr)) {
            mBtnOk.setText(mOkStr);
        }
    }

    @Override
    public void bindEvents() {
        // mBtnCancel is assigned in initView, so calling this before initView would fail on a null
        // button.
        mBtnCancel.setOnClickListener((View v) -> {
            if (mNegativeClickListener != null) {
                // The dialog is not dismissed here; closing it is left to the listener, which
                // receives this dialog.
                mNegativeClickListener.onClick(RoundBackgroundDialog.this);
            }
        });

        mBtnOk.setOnClickListener((View v) -> {
            if (mPositiveClickListener != null) {
                mPositiveClickListener.onClick(RoundBackgroundDialog.this);
            }
        });
    }

    public RoundBackgroundDialog setContext(Context context) {
        mContext = context;
        return this;
    }

    public RoundBackgroundDialog setTips(String tips) {
        this.mTips = tips;
        return this;
    }

    public RoundBackgroundDialog setTips(@StringRes int res) {
        // Without a context, the resource id is dropped silently and mTips keeps its previous
        // value; the other int setters behave the same way.
        if (mContext != null) {
            mTips = mContext.getString(res);
        }
        return this;
    }

    public RoundBackgroundDialog setContent(String content) {
        this.mContent = content;
        return this;
    }

    public RoundBackgroundDialog setContent(@StringRes int res) {
        if (mContext != null) {
            mContent = mContext.getString(res);
        }
        return this;
    }


    /**
     * Button labels can only be set from string resources, so they also depend on setContext being
     * called first.
     */
    public RoundBackgroundDialog setCancelStr(@StringRes int res) {
        if (mContext != null) {
            mCancelStr = mContext.getString(res);
        }
        return this;
    }

    public RoundBackgroundDialog setOkStr(@StringRes int res) {
        if (mContext != null) {
            mOkStr = mContext.getString(res);
        }
        return this;
    }

    public RoundBackgroundDialog setShowCancel(boolean showCancel) {
        this.mShowCancel = showCancel;
        return this;
    }

    public RoundBackgroundDialog setNegativeClickListener(OnNegativeClickListener listener) {
        this.mNegativeClickListener = listener;
        return this;
    }

    public RoundBackgroundDialog setPositiveClickListener(OnPositiveClickListener listener) {
        this.mPositiveClickListener = listener;
        return this;
    }


    public interface OnNegativeClickListener {
        void onClick(RoundBackgroundDialog dialog);
    }

    public interface OnPositiveClickListener {
        void onClick(RoundBackgroundDialog dialog);
    }

}
