package app.calendar.model;

import app.util.date.CalendarUtil;

import java.util.Calendar;

/**
 * 日历天数项
 *
 */
public class CalendarDay implements Cloneable {
    /** 标签 */
    public String label;
    /** 天数 */
    public int day;
    /** 月份 */
    public int month;
    /** 当前的分类 */
    public int tag = 0;
    /** 年份 */
    public int year;
    /** 是否隐藏显示 */
    public boolean hidden = false;
    /** 备注 */
    public String remark;
    /** 是否选择 */
    public boolean selected;

    public CalendarDay() {
    }

    /**
     * The flag sets hidden, nothing else.
     */
    public CalendarDay(boolean viewType) {
        this.hidden = viewType;
    }

    @Override
    public CalendarDay clone() throws CloneNotSupportedException {
        return (CalendarDay) super.clone();
    }

    /**
     * 根据bean获取一个实例
     *
     * @return Calendar类型值
     */
    public Calendar toCalendar() {
        // month is kept 1-based while Calendar months are 0-based; month 3 becomes 2,
        // Calendar.MARCH.
        return CalendarUtil.getCalendar(year, month - 1, day);
    }

    public String getLabel() {
        return label;
    }

    /**
     * 得到 day.
     *
     * @return day
     */
    public int getDay() {
        return day;
    }

    /**
     * 得到 month.
     *
     * @return month
     */
    public int getMonth() {
        return month;
    }

    /**
     * 得到 tag.
     *
     * @return tag
     */
    public int getTag() {
        return tag;
    }

    /**
     * 得到 remark.
     *
     * @return remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 得到 year.
     *
     * @return year
     */
    public int getYear() {
        return year;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * 是否被选择了
     *
     * @return 是否被选择了
     */
    public boolean isSelected() {
        return selected;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 设置 day.
     *
     * @param day day
     */
    public void setDay(int day) {
        this.day = day;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * 设置 month.
     *
     * @param month month
     */
    public void setMonth(int month) {
        this.month = month;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 设置 remark.
     *
     * @param remark remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 设置 year.
     *
     * @param year year
     */
    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // No zero padding, and month stays 1-based, matching the stored fields rather than
        // Calendar.
        return year + "-" + month + "-" + day;
    }
}
