/*
 * Base DialogFragment that inflates a subclass layout and routes registered button ids to one
 * click handler. onCreateView inflates into mRootView and runs initView, bindEvents and initData
 * in that order. Ids added there with addClickButton or addDismissButton get this fragment as
 * their click listener later, in onActivityCreated. onStart sizes the window through onWindowInit.
 * The mIsShow flag is set by show and on restore and cleared by dismiss and onDetach, and it stops
 * show and dismiss from acting twice.
 */
package com.sf.trtms.lib.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sf.trtms.lib.widget.R;

import java.util.ArrayList;

public abstract class BaseDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "BaseDialog";

    public View mRootView;

    /**
     * mCancelable is applied in onCreate, so it must be set before show; mIsShow tracks whether
     * this instance is currently shown.
     */
    public boolean mCancelable = false, mIsShow;

    /**
     * Ids of views to wire in onActivityCreated, kept free of duplicates by the add methods; a
     * click on a dismiss id closes the dialog before handleClickEvent runs.
     */
    public ArrayList<Integer> mDismissButtonIds = new ArrayList<>();
    public ArrayList<Integer> mClickButtonIds = new ArrayList<>();

    public void addClickButton(int resId) {
        if (!mClickButtonIds.contains(resId)) {
            mClickButtonIds.add(resId);
        }
    }

    public void addDismissButton(int resId) {
        if (!mDismissButtonIds.contains(resId)) {
            mDismissButtonIds.add(resId);
        }
    }

    public abstract void bindEvents();

    @Override
    public void dismiss() {
        // Both dismiss paths use dismissAllowingStateLoss, so closing after the host saved its
        // state does not throw; the guard turns a second call, or a call with no fragment manager,
        // into a no-op.
        if (mIsShow && getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
            mIsShow = false;
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (mIsShow && getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
            mIsShow = false;
        }
    }

    @LayoutRes
    public abstract int getContentViewId();

    public void handleClickEvent(int resId) {

    }

    public abstract void initData();

    public abstract void initView();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view == null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                view = window.getDecorView();
            }
        }
        if (view == null) return;
        int dismissSize = mDismissButtonIds.size(), clickSize = mClickButtonIds.size();
        for (int i = 0; i < dismissSize; i++) {
            view.findViewById(mDismissButtonIds.get(i)).setOnClickListener(this);
        }
        for (int i = 0; i < clickSize; i++) {
            view.findViewById(mClickButtonIds.get(i)).setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View v) {
        int dismissSize = mDismissButtonIds.size();
        for (int i = 0; i < dismissSize; i++) {
            if (mDismissButtonIds.get(i) == v.getId()) {
                dismiss();
                break;
            }
        }
        handleClickEvent(v.getId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment is being restored while shown, so it is marked
        // shown to let dismiss act.
        if (savedInstanceState != null) {
            mIsShow = true;
        }
        setCancelable(mCancelable);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super builds the Dialog, because the theme is read there.
        setStyle();
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container ,false);
        initView();
        bindEvents();
        initData();
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mIsShow = false;
        // Detach counts as the end of the dialog: the flag is cleared and the dismiss listener
        // fires, even when the host goes away without dismiss.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            onWindowInit(window, params);
            window.setAttributes(params);
        }
    }

    public void onWindowInit(Window window, WindowManager.LayoutParams params) {
        // Width is 90% of the screen; for example, 1080 px gives 972 px.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public DismissListener mOnDismissListener;

    public void setOnDismissListener(DismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public void setStyle() {
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
    }

    public void show(FragmentManager manager) {
        show(manager, this.getClass().getSimpleName());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Each guard logs and returns: when the host has saved its state (a commit would throw),
        // when already shown, or when this fragment or another with the same tag is already added.
        if (manager.isStateSaved()) {
            Log.d(TAG, "持有 " + this.getClass().getSimpleName() + " 的FragmentManager所在的Activity已经不在栈顶");
            return;
        }

        if (mIsShow) {
            Log.d(TAG, this.getClass().getSimpleName() + " 已在当前页面显示");
            return;
        }
        if (isAdded() || manager.findFragmentByTag(tag) != null) {
            Log.d(TAG, this.getClass().getSimpleName() + " 已Add到当前页面");
            return;
        }
        super.show(manager,tag);
        mIsShow = true;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
