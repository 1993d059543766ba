/*
 * Loading dialog that shows an image in a GifImageView with optional text; it is not cancelable
 * unless made with newInstance(true).
 */
package com.sf.trtms.lib.widget.dialog;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.sf.trtms.lib.widget.R;

import pl.droidsonroids.gif.GifImageView;

public class LoadingCarRunningDialog extends BaseDialog {
    @DrawableRes
    public int mDrawableId;
    public GifImageView mLoadingIv;
    public String mLoadingText;
    public TextView mLoadingTv;

    public static LoadingCarRunningDialog newInstance() {
        return newInstance(false);
    }

    /**
     * The flag is stored before show so that BaseDialog.onCreate applies it through setCancelable.
     */
    public static LoadingCarRunningDialog newInstance(boolean cancelable) {
        LoadingCarRunningDialog loadingCarDialog = new LoadingCarRunningDialog();
        loadingCarDialog.mCancelable = cancelable;
        return loadingCarDialog;
    }

    @Override
    public void bindEvents() {}

    @Override
    public int getContentViewId() {
        return R.layout.dialog_loading_car_blue;
    }

    @Override
    public void initData() {}

    @Override
    public void initView() {
        mLoadingIv = mRootView.findViewById(R.id.iv_loading);
        mLoadingTv = mRootView.findViewById(R.id.tv_loading);

        // A null or empty text keeps the layout's default.
        if (!TextUtils.isEmpty(mLoadingText)) {
            mLoadingTv.setText(mLoadingText);
        }

        // The image is chosen only while attached to an activity, because that activity's theme is
        // queried.
        if (getActivity() != null) {
            final TypedValue value = new TypedValue();
            getActivity().getTheme().resolveAttribute(R.attr.loadingImageResId, value, true);

            // Priority: an id from loadingImage, then the loadingImageResId theme attribute, then
            // the loading_car_blue drawable; at each step 0 means unset.
            if (mDrawableId != 0) {
                mLoadingIv.setImageResource(mDrawableId);
            } else {
                if (value.resourceId != 0) {
                    mLoadingIv.setImageResource(value.resourceId);
                } else {
                    mLoadingIv.setImageResource(R.drawable.loading_car_blue);
                }
            }
        }
    }

    /**
     * Call before show, since initView reads it only once.
     */
    public LoadingCarRunningDialog loadingImage(@DrawableRes int drawableId) {
        mDrawableId = drawableId;
        return this;
    }

    public LoadingCarRunningDialog loadingText(String loadingText) {
        mLoadingText = loadingText;
        return this;
    }
}
