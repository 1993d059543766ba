/*
 * Static date helpers on java.util.Calendar: day differences, same-day checks, parsing of
 * "yyyy-MM-dd HH:mm:ss" text, and facts about a month. getCalendar, getFirstWeekDayName and
 * getDaysInMonth each overwrite the shared static currentCalendar, so all callers share that
 * object. Month arguments use Calendar's zero-based months.
 */
package app.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtil {
    public static Calendar currentCalendar;

    /**
     * Index 0 is blank so that Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for
     * Saturday, indexes the array directly.
     */
    public static String[] WEEK_DAY_NAMES = {"",
            "SUNDAY",
            "MONDAY",
            "TUESDAY",
            "WEDNESDAY",
            "THURSDAY",
            "FRIDAY",
            "SATURDAY",
    };
    /**
     * 计算两个时间的相差天数
     *
     * @param calendar  calendar
     * @param calendar2 calendar2
     * @return 天数
     */
    public static int daysBetween(Calendar calendar, Calendar calendar2) {

        // The result is calendar2 minus calendar in calendar days, ignoring time of day. For
        // example, from Dec 31, 2020 (day 366) to Jan 1, 2021 (day 1): 366 + (1 - 366) = 1.
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);

        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);



        int year1 = calendar.get(Calendar.YEAR);

        int year2 = calendar2.get(Calendar.YEAR);

        // Swapping the arguments keeps the loop running from the earlier year up, and negating
        // gives the sign back.
        if (year1 > year2) {
            return -daysBetween(calendar2, calendar);
        }

        if (year1 != year2)

        {

            int timeDistance = 0;

            for (int i = year1; i < year2; i++)

            {

                // Gregorian leap year: divisible by 4 but not by 100, or divisible by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)

                {

                    timeDistance += 366;

                } else

                {

                    timeDistance += 365;

                }

            }



            return timeDistance + (day2 - day1);

        } else

        {

            return day2 - day1;

        }
    }

    /**
     * 判断两个日期是否为同一天
     * @param src 日期
     * @param dst 日期
     * @return true/false
     */
    public static boolean isSameDay(Calendar src, Calendar dst) {
        if (src == null || dst == null) {
            return false;
        }

        return src.get(Calendar.YEAR) == dst.get(Calendar.YEAR)
                && src.get(Calendar.MONTH) == dst.get(Calendar.MONTH)
                && src.get(Calendar.DAY_OF_MONTH) == dst.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 日期2021-07-01 08:00:00 转换为日期对象
     * @param dateTime 日期
     * @return 日期对象
     */
    public static Calendar parseDateTime(String dateTime){
        // A parse failure prints the stack trace and returns null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The time of day is kept from the current moment; only the date is set.
     */
    public static Calendar getCalendar(int year, int month, int dayOfMonth){
        currentCalendar = Calendar.getInstance();
        currentCalendar.set(year,month,dayOfMonth);
        return currentCalendar;
    }

    /**
     * 获取指定月第一天星期
     * @param year yyyy
     * @param month month
     * @return 星期
     */
    public static String getFirstWeekDayName(int year, int month){
        currentCalendar = Calendar.getInstance();
        currentCalendar.set(year,month,1);
        int firstDayOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK);
        // For example, if the 1st falls on a Sunday, DAY_OF_WEEK is 1 and the result is "SUNDAY".
        return WEEK_DAY_NAMES[firstDayOfWeek];
    }

    public static int getDaysInMonth(int year, int month){
        currentCalendar = Calendar.getInstance();
        currentCalendar.set(Calendar.YEAR,year);
        currentCalendar.set(Calendar.MONTH,month);
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);

        // Rolling day 1 back by one wraps to the month's last day without changing the month; for
        // example, month 1 (February) of 2024 gives 29.
        currentCalendar.roll(Calendar.DAY_OF_MONTH, -1);
        return currentCalendar.get(Calendar.DAY_OF_MONTH);
    }
}
