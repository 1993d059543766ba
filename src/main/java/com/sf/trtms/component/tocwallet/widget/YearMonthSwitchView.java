/*
 * Two text views act as a year/month toggle, with the active mode kept in currentType as TYPE_YEAR
 * or TYPE_MONTH. Tapping the view whose mode is already active does nothing; otherwise
 * switchToYear or switchToMonth marks the views selected and reports the new type to the
 * OnSwitchChangeListener. selectYear and selectMonth set the same state without notifying anyone.
 */
package com.sf.trtms.component.tocwallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sf.trtms.component.tocwallet.R;

/**
 * 年月切换
 */
public class YearMonthSwitchView extends LinearLayout {

    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;

    public TextView yearView, monthView;

    /**
     * Starts at 0, matching neither constant, until a select or switch method runs, so the first
     * tap on either view goes through.
     */
    public int currentType;

    public OnSwitchChangeListener switchListener;

    public YearMonthSwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        // The inflated layout must contain the year and month ids that initViews looks up.
        inflate(context, R.layout.tocwallet_year_month_switch, this);

        initViews();
    }

    private void initViews() {
        yearView = findViewById(R.id.year);
        monthView = findViewById(R.id.month);

        yearView.setOnClickListener(v -> {
            if (currentType == TYPE_YEAR) {
                return;
            }
            switchToYear();
        });

        monthView.setOnClickListener(v -> {
            if (currentType == TYPE_MONTH) {
                return;
            }
            switchToMonth();
        });
    }

    /**
     * 选中月
     */
    public void selectMonth() {
        // Same selection state as switchToMonth, but the listener is not called.
        yearView.setSelected(false);
        monthView.setSelected(true);
        currentType = TYPE_MONTH;
    }

    /**
     * 选中年
     */
    public void selectYear() {
        yearView.setSelected(true);
        monthView.setSelected(false);
        currentType = TYPE_YEAR;
    }

    /**
     * 选中月
     */
    public void switchToMonth() {
        yearView.setSelected(false);
        monthView.setSelected(true);
        currentType = TYPE_MONTH;

        // The listener is optional; without it only the views and currentType change.
        if (switchListener != null) {
            switchListener.onSwitch(TYPE_MONTH);
        }
    }

    /**
     * 选中年
     */
    public void switchToYear() {
        yearView.setSelected(true);
        monthView.setSelected(false);
        currentType = TYPE_YEAR;

        if (switchListener != null) {
            switchListener.onSwitch(TYPE_YEAR);
        }
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * 选择年月
     */
    public interface OnSwitchChangeListener {

        /**
         * 选择了
         *
         * @param type 类型 年/月
         */
        void onSwitch(int type);
    }
}
