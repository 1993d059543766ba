/*
 * Bottom sheet that lets the user pick a year and month inside a range and reports the choice
 * through OnConfirmListener. Callers store the selected date and bounds with a setDate overload
 * and set a listener. initView finds the wheel view and hides one of its columns through
 * hideYearView. bindEvents then pushes the stored date and range into the view and wires the
 * confirm button.
 */
package com.sf.trtms.component.tocwallet.widget.dialog;

import android.view.View;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.widget.WalletDateSelectView;
import com.sf.trtms.lib.widget.dialog.BaseBottomDialog;

import app.util.DateUtil;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * 月份切换弹窗
 */
public class WalletChooseDateDialog extends BaseBottomDialog {

    public WalletDateSelectView mSelectView;
    public View mConfirmView;
    public Date mSelectDate; // 选中的月份
    public DateTime mStartDateTime; // 所能选择的最小月份
    public DateTime mEndDateTime; // 所能选择的最大月份
    public OnConfirmListener mOnConfirmListener;

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_dialog_choose_month;
    }

    @Override
    public void bindEvents() {
        addDismissButton(R.id.tv_cancel);

        // Dismisses before calling back, and reads year and month straight from the wheel view, so
        // the listener gets whatever the wheels show at the moment of the tap.
        mConfirmView.setOnClickListener(view -> {
            dismiss();
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm(mSelectView.getCurrentYear(), mSelectView.getCurrentMonth());
            }
        });

        // setDate must have been called before this runs; otherwise the view receives null for the
        // date and both bounds.
        mSelectView.setSelectedDate(mSelectDate, mStartDateTime, mEndDateTime);
    }

    @Override
    public void initView() {
        mSelectView = mRootView.findViewById(R.id.date_view);
        mSelectView.hideYearView();
        mConfirmView = mRootView.findViewById(R.id.tv_ok);
    }

    @Override
    public void initData() {
    }

    public void setDate(Date selectDate) {
        mSelectDate = selectDate;
        // The lower bound is fixed in code, while the upper bound comes from DateUtil.todayStart()
        // each time this overload is called.
        mStartDateTime = new DateTime(2018, 11, 1, 0, 0, 0);
        mEndDateTime = DateUtil.todayStart();
    }

    public void setDate(Date selectDate, DateTime start, DateTime end) {
        mSelectDate = selectDate;
        mStartDateTime = start;
        mEndDateTime = end;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(int year, int month);
    }

}
