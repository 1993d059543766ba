/*
 * Works out month lengths with java.util.Calendar, which lets it handle leap years.
 */
package app.core.component.finance.wallet.util;

import java.util.Calendar;

/**
 * 日期天数.
 */
public class DaysUtil {

    /**
     * The number of days in a month, e.g. 29 for (2024, 2).
     *
     * @param year  year
     * @param month month, 1 to 12
     */
    public static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops today's time fields, so no leftover day or time can push the date into
        // another month.
        calendar.clear();
        // Calendar months start at 0, hence month - 1. Day 1 always exists, so for (2023, 2) the
        // date is 1 February and getActualMaximum gives 28.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
