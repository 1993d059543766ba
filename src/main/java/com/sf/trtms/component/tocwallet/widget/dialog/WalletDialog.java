/*
 * Builds a configurable message dialog with a header, a message, optional cancel and confirm
 * buttons, and an optional bottom close icon. The chainable setters only store values in fields.
 * initData later copies those values onto the views that initView looked up, and bindEvents routes
 * taps to the registered listeners. Setters that take a string resource resolve it through
 * mContext when they are called, so they only work once setContext or onAttach has supplied a
 * Context. A zero resource id, or -1 for the close icon, selects a default instead of a custom
 * look.
 */
package com.sf.trtms.component.tocwallet.widget.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.dialog.BaseDialog;

import app.util.DisplayUtil;

/**
 * 钱包弹窗
 */
public class WalletDialog extends BaseDialog {

    public Button btnCancel;
    public Button btnOK;
    public int cancelBgId;
    public int confirmBgId;
    public TextView tvMessage;
    public View flBtns;
    public PositiveClickListener mPositiveClickListener;
    public NegativeClickListener mNegativeClickListener;
    public DismissClickListener mDismissClickListener;
    public CharSequence mMessage;
    public Context mContext;
    /**
     * Controls only the cancel button; turning it off widens OK to fill the row instead of hiding
     * the whole row.
     */
    public boolean mShowCancel = true;
    public String mCancelStr;
    public String mOkStr;
    public String mHeaderStr;
    public TextView tvHeader;
    public boolean mContentAlignLeft;
    public boolean mMessageAlignLeft;
    public ImageView ivBottomDismiss;
    public boolean mIsShowBottomClose;
    /**
     * -1 means no custom icon, and initData then leaves the layout's own image on ivBottomDismiss.
     */
    public int mBottomCloseImgRes = -1;
    public int headBackgroundColorId;
    /**
     * Shown only when mMessage is empty; a non-empty mMessage always wins.
     */
    public SpannableString mDiscolorableMessage;
    public LinearLayout mContentLayout;
    public int cancelTextColorId;
    /**
     * Hides the whole button row in initData; no setter here clears it, and setShowCancel(true)
     * forces it back on.
     */
    public boolean mShowBtns = true;

    public interface PositiveClickListener {
        void onPositiveClick(WalletDialog dialog);
    }


    public interface NegativeClickListener {
        void onNegativeClick(WalletDialog dialog);
    }


    public interface DismissClickListener {
        void onDismissClick(WalletDialog dialog);
    }


    /**
     * Expects a color resource id, resolved with ContextCompat.getColor in initData; 0 falls back
     * to the black wallet color.
     */
    public WalletDialog setCancelTextColor(int txtColorId) {
        cancelTextColorId = txtColorId;
        return this;
    }


    /**
     * 底部关闭按钮图
     *
     * @param resId 图
     * @return 链路
     */
    public WalletDialog setBottomCloseImg(@DrawableRes int resId) {
        mBottomCloseImgRes = resId;
        return this;
    }

    /**
     * 底部关闭按钮可见性
     *
     * @param visibility 可见性
     * @return 链路
     */
    public WalletDialog setBottomCloseVisibility(boolean visibility) {
        mIsShowBottomClose = visibility;
        return this;
    }

    public WalletDialog setMessageAlignLeft(boolean alignLeft) {
        mMessageAlignLeft = alignLeft;
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_dialog_common;
    }

    @Override
    public void setStyle() {
        super.setStyle(STYLE_NO_FRAME, R.style.BaseDialog_Transparent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the attached Context so the resource-id setters and the default cancel background
        // can use it; setContext can supply one before attach.
        mContext = context;
    }

    @Override
    public void initView() {
        btnCancel = mRootView.findViewById(R.id.btn_cancel);
        btnOK = mRootView.findViewById(R.id.btn_ok);
        tvMessage = mRootView.findViewById(R.id.tv_message);
        tvHeader = mRootView.findViewById(R.id.vw_header);
        flBtns = mRootView.findViewById(R.id.fl_btns);
        ivBottomDismiss = mRootView.findViewById(R.id.iv_bottom_dismiss);
        mContentLayout = mRootView.findViewById(R.id.ll_content);


        // Default tap-outside behaviour; initData later replaces or clears this listener according
        // to mCancelable.
        mRootView.setOnClickListener(view -> dismiss());
    }

    @Override
    public void initData() {
        flBtns.setVisibility(mShowBtns ? View.VISIBLE : View.GONE);
        ivBottomDismiss.setVisibility(mIsShowBottomClose ? View.VISIBLE : View.GONE);
        if (mBottomCloseImgRes != -1) {
            ivBottomDismiss.setImageResource(mBottomCloseImgRes);
        }

        // With cancel shown, both buttons share the row, so OK only gets a 130dp minimum width;
        // when OK stands alone its width is set to 270dp.
        if (mShowCancel) {
            btnCancel.setVisibility(View.VISIBLE);
            //设置最小宽度
            btnOK.setMinWidth(DisplayUtil.dp2px(flBtns.getContext(), 130f));
        } else {
            btnCancel.setVisibility(View.GONE);
            //设置宽度
            btnOK.setWidth(DisplayUtil.dp2px(flBtns.getContext(), 270f));
        }

        // Fallback order: mMessage if non-empty, else the SpannableString, else the message view
        // stays gone.
        if (TextUtils.isEmpty(mMessage)) {
            tvMessage.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mDiscolorableMessage)) {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(mDiscolorableMessage);
            }
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(mMessage);
        }

        if (!TextUtils.isEmpty(mCancelStr)) {
            btnCancel.setText(mCancelStr);
        }

        // Cancel always gets a background, either the custom one or the white stroked selector,
        // while the confirm button keeps the layout's background when confirmBgId is 0.
        if (cancelBgId != 0) {
            btnCancel.setBackgroundResource(cancelBgId);
        } else {
            btnCancel.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tocwallet_bg_btn_white_solid_with_stroke_selector));
        }

        if (cancelTextColorId != 0) {
            btnCancel.setTextColor(ContextCompat.getColor(getContext(), cancelTextColorId));
        } else {
            btnCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.wallet_color_black));
        }

        if (!TextUtils.isEmpty(mOkStr)) {
            btnOK.setText(mOkStr);
        }

        if (confirmBgId != 0) {
            btnOK.setBackgroundResource(confirmBgId);
        }

        if(!TextUtils.isEmpty(mHeaderStr)){
            tvHeader.setText(mHeaderStr);
        }

        if(headBackgroundColorId != 0){
            tvHeader.setBackgroundResource(headBackgroundColorId);
        }

        tvMessage.setGravity(mMessageAlignLeft ? Gravity.LEFT : Gravity.CENTER);

        // Making the content and header clickable lets them consume their own taps, so only taps
        // on the bare root area reach the dismiss listener. When not cancelable, the root listener
        // is removed, so outside taps do nothing.
        if(mCancelable){
            mRootView.setOnClickListener(v -> {
                dismiss();
            });
            mContentLayout.setClickable(true);
            tvHeader.setClickable(true);
        }else{
            mRootView.setOnClickListener(null);
            mRootView.setClickable(false);
            mContentLayout.setClickable(false);
            tvHeader.setClickable(false);
        }
    }

    @Override
    public void bindEvents() {
        // Neither button dismisses the dialog by itself; a listener has to call dismiss on the
        // dialog it receives, and with no listener a tap does nothing.
        btnCancel.setOnClickListener(view -> {
            if (mNegativeClickListener != null) {
                mNegativeClickListener.onNegativeClick(this);
            }
        });

        btnOK.setOnClickListener(view -> {
            if (mPositiveClickListener != null) {
                mPositiveClickListener.onPositiveClick(this);
            }
        });
        // The close icon falls back to dismiss() only when no DismissClickListener is set.
        ivBottomDismiss.setOnClickListener(v -> {
            if (mDismissClickListener != null) {
                mDismissClickListener.onDismissClick(this);
            } else {
                dismiss();
            }
        });
    }

    public WalletDialog setContext(Context context) {
        mContext = context;
        return this;
    }

    public WalletDialog setMessage(CharSequence message) {
        mMessage = message;
        return this;
    }

    /**
     * Stored in the inherited mCancelable, which initData reads to decide whether outside taps
     * dismiss the dialog.
     */
    public WalletDialog setCanCancel(boolean canCancel) {
        mCancelable = canCancel;
        return this;
    }

    /**
     * Silently ignored while mContext is still null, that is before setContext or onAttach; the
     * same holds for the other resource-id setters below.
     */
    public WalletDialog setMessage(@StringRes int resId) {
        if (mContext != null) {
            mMessage = mContext.getString(resId);
        }
        return this;
    }

    public WalletDialog setPositiveClickListener(PositiveClickListener positiveClickListener) {
        mPositiveClickListener = positiveClickListener;
        return this;
    }

    public WalletDialog setNegativeClickListener(NegativeClickListener negativeClickListener) {
        mNegativeClickListener = negativeClickListener;
        return this;
    }

    public WalletDialog setDismissClickListener(DismissClickListener dismissClickListener) {
        mDismissClickListener = dismissClickListener;
        return this;
    }

    /**
     * Only true touches mShowBtns, forcing the button row visible; false hides just the cancel
     * button and leaves mShowBtns as it was.
     */
    public WalletDialog setShowCancel(boolean canCancel) {
        mShowCancel = canCancel;
        if (mShowCancel) {
            mShowBtns = true;
        }
        return this;
    }

    public WalletDialog setCancelStr(String cancelStr) {
        mCancelStr = cancelStr;
        return this;
    }

    public WalletDialog setOkStr(String okStr) {
        mOkStr = okStr;
        return this;
    }

    /**
     * A null argument keeps any header text set earlier.
     */
    public WalletDialog setHeaderStr(String mHeaderStr){
        if(mHeaderStr != null) {
            this.mHeaderStr = mHeaderStr;
        }
        return this;
    }

    /**
     * Applied with setBackgroundResource, so a color or drawable resource id both work; 0 keeps
     * the layout's header background.
     */
    public WalletDialog setHeaderBackground(int headBackgroundColorId){
       this.headBackgroundColorId = headBackgroundColorId;
       return this;
    }


    public WalletDialog setHeaderStr(@StringRes int resId){
        if (mContext != null) {
            mHeaderStr = mContext.getString(resId);
        }
       return this;
    }

    public WalletDialog setCancelStr(@StringRes int resId) {
        if (mContext != null) {
            mCancelStr = mContext.getString(resId);
        }
        return this;
    }

    public WalletDialog setOkStr(@StringRes int resId) {
        if (mContext != null) {
            mOkStr = mContext.getString(resId);
        }
        return this;
    }

    public WalletDialog setCancelBg(int resId) {
        cancelBgId = resId;
        return this;
    }

    public WalletDialog setConfirmBg(int resId) {
        confirmBgId = resId;
        return this;
    }

    /**
     * A SpannableString argument picks this overload over the CharSequence one, so the text lands
     * in mDiscolorableMessage and appears only when mMessage is empty.
     */
    public WalletDialog setMessage(SpannableString discolorableMessage) {
        mDiscolorableMessage = discolorableMessage;
        return this;
    }
}
