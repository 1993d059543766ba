package app.calendar.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 月数据模型
 */
public class CalendarMonth implements Cloneable {

    /**
     * 对应的年份
     */
    public int year;
    /**
     * 对应的月份
     */
    public int month;
    /**
     * 该月对应的首个一日的偏移量
     */
    public int firstDayOffset;
    /**
     * 当前月有多少个周
     */
    public int weekCount;
    /**
     * 该月的所有天数
     */
    public List<CalendarDay> days;

    /**
     * 通过Clone复制出实例，天数列表复制为新的列表
     *
     * @return 复制出的实例
     * @throws CloneNotSupportedException 无法复制时抛出
     */
    @Override
    public CalendarMonth clone() throws CloneNotSupportedException {

        // super.clone alone would leave both instances sharing one days list.
        CalendarMonth cloneValue = (CalendarMonth) super.clone();
        List<CalendarDay> list = new ArrayList<CalendarDay>();
        // The new list still holds the same CalendarDay objects, so editing a day is visible in
        // both months; only adding or removing entries is independent. A null days list throws
        // NullPointerException.
        list.addAll(days);
        // Set after copying so the clone never points at the original list.
        cloneValue.setDays(list);
        return cloneValue;
    }

    /**
     * 得到 days.
     *
     * @return days
     */
    public List<CalendarDay> getDays() {
        return days;
    }

    /**
     * 得到 firstDayOffset.
     *
     * @return firstDayOffset
     */
    public int getFirstDayOffset() {
        return firstDayOffset;
    }

    /**
     * 得到 weekCount.
     *
     * @return weekCount
     */
    public int getWeekCount() {
        return weekCount;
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
     * 得到 year.
     *
     * @return year
     */
    public int getYear() {
        return year;
    }

    /**
     * 设置 days.
     *
     * @param days days
     */
    public void setDays(List<CalendarDay> days) {
        this.days = days;
    }

    /**
     * 设置 firstDayOffset.
     *
     * @param firstDayOffset firstDayOffset
     */
    public void setFirstDayOffset(int firstDayOffset) {
        this.firstDayOffset = firstDayOffset;
    }

    /**
     * 设置 weekCount.
     *
     * @param weekCount weekCount
     */
    public void setWeekCount(int weekCount) {
        this.weekCount = weekCount;
    }

    /**
     * 设置 month.
     *
     * @param month month
     */
    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * 设置 year.
     *
     * @param year year
     */
    public void setYear(int year) {
        this.year = year;
    }

}
