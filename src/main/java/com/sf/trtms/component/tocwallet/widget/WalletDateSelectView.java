/*
 * Shows a three-wheel year, month and day picker bounded by startDate and endDate, built on
 * FrameSelectView: the start wheel holds years, the middle wheel months and the end wheel days.
 * setSelectedDate stores the range and the chosen day in currentYear, currentMonth and currentDay,
 * then resetWheels builds each list from those fields and the range. When a wheel moves, its
 * listener writes the new value back to the matching field and rebuilds the lists to its right,
 * keeping the previous month or day where it is still listed. It then passes the resulting date to
 * the OnFinishListener.
 */
package com.sf.trtms.component.tocwallet.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sf.tbp.lib.slwidget.widget.FrameSelectView;
import com.sf.tbp.lib.slwidget.widget.wheelview.WheelView;
import com.sf.trtms.component.tocwallet.R;

import base.lib.widget.wheel.picker.core.adapter.TextWheelAdapter;
import base.lib.widget.wheel.picker.core.listener.WheelChangedListener;
import base.lib.widget.wheel.picker.core.listener.WheelScrollListener;
import app.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class WalletDateSelectView extends FrameSelectView {

    public OnFinishListener finishListener;
    /**
     * Selected date parts, with month and day counted from 1. They stay -1 until setSelectedDate
     * or a wheel listener sets them, and getEndItems and getFourthItems read them to decide which
     * slice of the range to list.
     */
    public int currentYear = -1, currentMonth = -1, currentDay = -1;
    /**
     * Default range runs from the start of today to 90 days later, computed once when the view is
     * created; setDateRange or setSelectedDate replaces it.
     */
    public DateTime startDate = DateUtil.todayStart();
    public DateTime endDate = DateUtil.todayStart().plusDays(90);

    public WalletDateSelectView(Context context) {
        this(context, null);
    }

    public WalletDateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        middleWheelLayout.setVisibility(VISIBLE);
    }

    /**
     * Left empty: the wheel lists are built by resetWheels when setSelectedDate is called, not
     * here.
     */
    @Override
    public void initData() {
        // do nothing
    }


    /**
     * 隐藏年视图
     */
    public void hideYearView() {
        rightWheelLayout.setVisibility(GONE);
    }

    /**
     * 隐藏月视图
     */
    public void hideMonthView() {
        // Hides the middle wheel layout, which the constructor made visible; updateMiddleWheel
        // still fills the middle wheel with months.
        middleWheelLayout.setVisibility(View.GONE);
    }

    /**
     * 设置可选择的时间范围
     *
     * @param startDate 开始时间
     * @param endDate 结束时间
     */
    public void setDateRange(DateTime startDate, DateTime endDate) {
        // Only stores the bounds; the wheels keep their old lists until resetWheels runs, which
        // setSelectedDate does right after calling this.
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setSelectedDate(@Nullable Date selectedDate, @NonNull DateTime startDate, @NonNull DateTime endDate) {
        // A null date falls back to the server's current date from DateUtil.
        if (selectedDate == null) {
            selectedDate = DateUtil.currentServerDate();
        }
        // The range and the three fields must both be set before resetWheels, since the item
        // builders read both.
        setDateRange(startDate, endDate);
        DateTime dateTime = new DateTime(selectedDate.getTime());
        currentYear = dateTime.getYear();
        currentMonth = dateTime.getMonthOfYear();
        currentDay = dateTime.getDayOfMonth();
        resetWheels();
    }

    @Override
    public List<String> getMiddleItems() {
        List<String> years = new ArrayList<>();
        // Lists every year from the start year to the end year inclusive, e.g. 2023-11-15 to
        // 2024-02-13 gives "2023" and "2024".
        for (int i = startDate.getYear(), max = endDate.getYear(); i <= max; i++) {
            years.add(String.valueOf(i));
        }
        return years;
    }

    @Override
    public List<String> getEndItems() {
        List<String> months = new ArrayList<>();
        int startMonth = startDate.getMonthOfYear();
        int endMonth = endDate.getMonthOfYear();

        // Chooses the month span. Within a single-year range it runs from the start month to the
        // end month; otherwise the start year runs from the start month to 12, the end year from 1
        // to the end month, and any year between gets 1 to 12. With 2023-11-15 to 2024-02-13,
        // currentYear 2023 gives 11..12 and 2024 gives 1..2.
        if (endDate.getYear() == startDate.getYear()) {
            startMonth = startDate.getMonthOfYear();
            endMonth = endDate.getMonthOfYear();
        } else if (currentYear == startDate.getYear()) {
            startMonth = startDate.getMonthOfYear();
            endMonth = 12;
        } else if (currentYear == endDate.getYear()) {
            startMonth = 1;
            endMonth = endDate.getMonthOfYear();
        } else {
            startMonth = 1;
            endMonth = 12;
        }

        for (int i = startMonth; i <= endMonth; i++) {
            months.add(String.valueOf(i));
        }
        return months;
    }

    @Override
    public List<String> getFourthItems() {
        List<String> days = new ArrayList<>();

        int startDay = startDate.getDayOfMonth();
        int endDay = endDate.getDayOfMonth();

        // Same trimming at day level. A range inside one month lists the start day to the end day;
        // the start month runs from the start day to its last day, the end month from 1 to the end
        // day, and other months from 1 to daysInMonth. With 2023-11-15 to 2024-02-13: November
        // 2023 gives 15..30, February 2024 gives 1..13, December 2023 gives 1..31.
        if (endDate.getYear() == startDate.getYear() && endDate.getMonthOfYear() == startDate.getMonthOfYear()) {
            startDay = startDate.getDayOfMonth();
            endDay = endDate.getDayOfMonth();
        } else if (currentYear == startDate.getYear() && currentMonth == startDate.getMonthOfYear()) {
            startDay = startDate.getDayOfMonth();
            endDay = daysInMonth(startDate.getMonthOfYear(), startDate.getYear());
        } else if (currentYear == endDate.getYear() && currentMonth == endDate.getMonthOfYear()) {
            startDay = 1;
            endDay = endDate.getDayOfMonth();
        } else {
            startDay = 1;
            endDay = daysInMonth(currentMonth, currentYear);
        }

        for (int i = startDay; i <= endDay; i++) {
            days.add(String.valueOf(i));
        }
        return days;
    }

    @Override
    public void setListeners() {
        // Year wheel: after storing the year, the month list is rebuilt for it and the old month
        // is reselected by value. The day list is then built from whatever month updateMiddleWheel
        // settles on, and the listener receives the full date.
        startHourWheel.addChangingListener(new WheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentYear = (String) startHourAdapter.getItem(wheel.getCurrentItem());
                WalletDateSelectView.this.currentYear = parseInt(currentYear);
                onItemSelected(currentYear, startHourAdapter);
                months = getEndItems();
                updateMiddleWheel(months.indexOf(String.valueOf(currentMonth)));
                endHours = getFourthItems();
                updateEndWheel(endHours.indexOf(String.valueOf(currentDay)));
                if (finishListener != null) {
                    finishListener.onFinish(WalletDateSelectView.this.currentYear, currentMonth, currentDay);
                }
            }
        });

        // Repeats the changing listener's work when a scroll stops, so onFinish can fire both
        // while the wheel changes and again when it comes to rest.
        startHourWheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentYear = (String) startHourAdapter.getItem(wheel.getCurrentItem());
                WalletDateSelectView.this.currentYear = parseInt(currentYear);
                onItemSelected(currentYear, startHourAdapter);
                months = getEndItems();
                updateMiddleWheel(months.indexOf(String.valueOf(currentMonth)));
                endHours = getFourthItems();
                updateEndWheel(endHours.indexOf(String.valueOf(currentDay)));
                if (finishListener != null) {
                    finishListener.onFinish(WalletDateSelectView.this.currentYear, currentMonth, currentDay);
                }
            }
        });

        // Month wheel: only the day list depends on the month, so it alone is rebuilt, keeping the
        // previous day if that number is still listed.
        middleWheel.addChangingListener(new WheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentMonth = (String) middleAdapter.getItem(wheel.getCurrentItem());
                WalletDateSelectView.this.currentMonth = parseInt(currentMonth);
                onItemSelected(currentMonth, middleAdapter);
                endHours = getFourthItems();
                updateEndWheel(endHours.indexOf(String.valueOf(currentDay)));
                if (finishListener != null) {
                    finishListener.onFinish(currentYear, WalletDateSelectView.this.currentMonth, currentDay);
                }
            }
        });

        middleWheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentMonth = (String) middleAdapter.getItem(wheel.getCurrentItem());
                WalletDateSelectView.this.currentMonth = parseInt(currentMonth);
                onItemSelected(currentMonth, middleAdapter);
                endHours = getFourthItems();
                updateEndWheel(endHours.indexOf(String.valueOf(currentDay)));
                if (finishListener != null) {
                    finishListener.onFinish(currentYear, WalletDateSelectView.this.currentMonth, currentDay);
                }
            }
        });

        // Day wheel: nothing depends on the day, so only the field and the highlight change before
        // onFinish.
        endHourWheel.addChangingListener(new WheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentDay = (String) endHourAdapter.getItem(wheel.getCurrentItem());
                WalletDateSelectView.this.currentDay = parseInt(currentDay);
                onItemSelected(currentDay, endHourAdapter);
                if (finishListener != null) {
                    finishListener.onFinish(currentYear, currentMonth, WalletDateSelectView.this.currentDay);
                }
            }
        });

        endHourWheel.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentDay = (String) endHourAdapter.getItem(wheel.getCurrentItem());
                WalletDateSelectView.this.currentDay = parseInt(currentDay);
                onItemSelected(currentDay, endHourAdapter);
                if (finishListener != null) {
                    finishListener.onFinish(currentYear, currentMonth, WalletDateSelectView.this.currentDay);
                }
            }
        });
    }

    @Override
    public void updateMiddleWheel(int index) {
        // indexOf gives -1 when the previous month is missing from the new list, and that falls
        // back to the first entry. For 2024 in the example range month 11 is absent, so index 0
        // selects month 1.
        if (index < 0) {
            index = 0;
        }
        middleAdapter = new TextWheelAdapter(context, months, index, context.getString(R.string.month), getSelectColor());
        middleWheel.setVisibleItems(5);
        middleWheel.setViewAdapter(middleAdapter);
        middleWheel.setCurrentItem(index);
        // currentMonth is read back from the wheel so it matches what is shown after clamping.
        currentMonth = parseInt((String) middleAdapter.getItem(middleWheel.getCurrentItem()));
        onItemSelected(months.get(index), middleAdapter);
    }

    @Override
    public void updateEndWheel(int index) {
        if (index < 0) {
            index = 0;
        }
        // Same clamp-and-rebuild as updateMiddleWheel; a missing day, e.g. 31 after moving into a
        // 30-day month, lands on the first day.
        endHourAdapter = new TextWheelAdapter(context, endHours, index, formatItem(endHours.get(index)), getSelectColor());
        endHourWheel.setVisibleItems(5);
        endHourWheel.setViewAdapter(endHourAdapter);
        endHourWheel.setCurrentItem(index);
        currentDay = parseInt((String) endHourAdapter.getItem(endHourWheel.getCurrentItem()));
        onItemSelected(endHours.get(index), endHourAdapter);
    }

    @Override
    public void onItemSelected(String itemValue, TextWheelAdapter adapter) {
        // Restyles every item view the adapter holds: views whose text contains itemValue are
        // bolded and given the adapter's styled text, and the rest get normal weight and the grey
        // wallet color. contains is a substring match, so itemValue "1" also matches a view
        // reading "12".
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            String text = textView.getText().toString();
            if (text.contains(itemValue)) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setText(adapter.getStyledText(context, text, "", text.length()));
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(ContextCompat.getColor(context, R.color.wallet_color_666));
                textView.setText(text);
            }
        }
    }

    @Override
    public int getSelectColor() {
        return ContextCompat.getColor(context, R.color.wallet_color_main_text);
    }


    /**
     * 根据月份计算当月天数
     *
     * @param month 月份
     * @param year 年份
     * @return 天数
     */
    private int daysInMonth(int month, int year) {
        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; 2000 gives
        // February 29 days, 1900 gives 28.
        boolean isLeapYear = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        switch (month) {
            // January, March, May, July, August, October and December
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            // February
            case 2:
                return isLeapYear ? 29 : 28;
            // April, June, September, and November
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            // Month numbers outside 1 to 12 yield 1.
            default:
                return 1;
        }
    }

    /**
     * string 转 int
     *
     * @param item string
     * @return int
     */
    private int parseInt(String item) {
        // Throws NumberFormatException for text that is not a plain integer; the wheel items
        // passed here are built with String.valueOf.
        return Integer.parseInt(item);
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    /**
     * 重置滚轮
     */
    private void resetWheels() {
        // Order matters: months read currentYear, days read currentYear and currentMonth, and each
        // list must exist before its update method indexes into it. The year index is clamped
        // here; the month and day indices are clamped inside their update methods.
        startHours = getMiddleItems();
        months = getEndItems();
        endHours = getFourthItems();
        int yearIndex = startHours.indexOf(String.valueOf(currentYear));
        updateStartWheel(yearIndex < 0 ? 0 : yearIndex);
        updateMiddleWheel(months.indexOf(String.valueOf(currentMonth)));
        updateEndWheel(endHours.indexOf(String.valueOf(currentDay)));
    }

    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * 选择时间的监听
     */
    public interface OnFinishListener {

        /**
         * 选择了时间
         *
         * @param year  年
         * @param month 月 从1开始
         * @param day   天
         */
        void onFinish(int year, int month, int day);
    }
}
