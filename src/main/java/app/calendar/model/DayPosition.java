package app.calendar.model;

/**
 * Locates one day in a month grid by zero-based row and column.
 */
public class DayPosition implements Cloneable {

    /*从零开始排序，代表当前年月周的行索引*/
    public int rowIndex;
    /*从零开始排序，代表当前年月周的列索引*/
    public int columnIndex;
    /*代表的对应的实体*/
    public CalendarDay day;

    /**
     * 得到 day.
     *
     * @return day
     */
    public CalendarDay getDay() {
        return day;
    }

    /**
     * 得到 columnIndex.
     *
     * @return columnIndex
     */
    public int getColumnIndex() {
        return columnIndex;
    }

    /**
     * 得到 rowIndex.
     *
     * @return rowIndex
     */
    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * 设置 day.
     *
     * @param day day
     */
    public void setDay(CalendarDay day) {
        this.day = day;
    }

    /**
     * 设置 columnIndex.
     *
     * @param columnIndex columnIndex
     */
    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    /**
     * 设置 rowIndex.
     *
     * @param rowIndex rowIndex
     */
    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    @Override
    public DayPosition clone() throws CloneNotSupportedException {
        // rowIndex and columnIndex are copied by super.clone.
        DayPosition position = (DayPosition) super.clone();
        // The day is cloned so edits to the copy's CalendarDay leave the original untouched. A
        // null day throws NullPointerException here.
        position.setDay(day.clone());
        return position;
    }
}
