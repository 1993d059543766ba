/*
 * Formats, parses and shifts dates with Joda-Time and SimpleDateFormat, and estimates the server's
 * current time from a stored pair of values. saveServerTime stores a server timestamp together
 * with the device's elapsedRealtime at that moment. getServerTime later adds the boot-clock time
 * elapsed since then to that stamp, so the estimate does not follow changes to the device's wall
 * clock. currentDateTime, currentServerDate, todayStart and formatDateSmart all build on
 * getServerTime, and clearServerTime removes the stored pair. Formatting uses DateTime's default
 * time zone and parsing uses Locale.CHINA.
 */
package app.util;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.sf.trtms.lib.util.R;

import d.j.i.c.j.util.SharedPreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.joda.time.Period;

public class DateUtil {

    public static final String TAG = "DateUtil";

    /**
     * Preference store that holds both the current long keys and the older string keys for the
     * server-time pair.
     */
    public static final String SP_NAME = "common_data_key";

    /**
     * Older keys: the server time as a FORMAT_DATE_TIME string and the boot time as a decimal
     * string. getServerTime reads them only as a fallback.
     */
    public static final String KEY_SERVER_TIME = "server_time";

    public static final String KEY_LOCAL_BOOTED_TIME = "local_booted_time";

    /**
     * Current keys, written as longs by saveServerTime and removed by clearServerTime.
     */
    public static final String KEY_SERVER_TIME_NEW = "server_time_new";

    public static final String KEY_LOCAL_BOOTED_TIME_NEW = "local_booted_time_new";

    public static final String FORMAT_YEAR_MONTH = "yyyy-MM";

    public static final String FORMAT_YEAR_MONTH_SLASH = "yyyy/MM";

    public static final String FORMAT_DATE = "yyyy-MM-dd";

    public static final String FORMAT_DATE_SLASH = "yyyy/MM/dd";

    public static final String FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm";

    public static final String FORMAT_DATE_MINUTE_SLASH = "yyyy/MM/dd HH:mm";

    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static final String FORMAT_DATE_TIME_SLASH = "yyyy/MM/dd HH:mm:ss";

    public static final String FORMAT_COMPACT_DATE = "yyyyMMdd";

    public static final String FORMAT_MILLIS = "yyyyMMddHHmmssSSS";

    public static final String FORMAT_TIME_MINUTE = "HH:mm";

    public static final String FORMAT_MINUTE_SECOND = "mm:ss";

    public static final String FORMAT_TIME = "HH:mm:ss";

    public static final String FORMAT_CHINESE_MONTH_DAY = "MM月dd日";

    public static final String FORMAT_CHINESE_MONTH_DAY_MINUTE = "MM月dd日 HH:mm";

    public static final String FORMAT_CHINESE_MONTH_DAY_TIME = "MM月dd日 HH:mm:ss";

    public static final String FORMAT_CHINESE_YEAR = "yyyy年";

    public static final String FORMAT_CHINESE_YEAR_MONTH_DAY = "yyyy年MM月dd日";

    public static final String FORMAT_CHINESE_SHORT_MONTH_DAY = "M月d日";

    public static final String FORMAT_CHINESE_SHORT_MONTH_DAY_MINUTE = "M月d日 HH:mm";



    /**
     * 根据本地保存的服务器时间和开机时长推算当前服务器时间
     */
    public static long getServerTime() {
        // A stored 0 counts as absent, so both new values must be non-zero before they are used.
        long serverTime = SharedPreferenceUtil.get(SP_NAME, KEY_SERVER_TIME_NEW, 0L);
        long localBootedTime = SharedPreferenceUtil.get(SP_NAME, KEY_LOCAL_BOOTED_TIME_NEW, 0L);
        if (serverTime == 0 || localBootedTime == 0) {
            // Fall back to the older string pair, which is used only when both strings are
            // non-empty.
            String oldServerTime = SharedPreferenceUtil.get(SP_NAME, KEY_SERVER_TIME, "");
            String oldLocalBootedTime = SharedPreferenceUtil.get(SP_NAME, KEY_LOCAL_BOOTED_TIME, "");
            if (!TextUtils.isEmpty(oldServerTime) && !oldLocalBootedTime.isEmpty()) {
                serverTime = parseDate(oldServerTime, FORMAT_DATE_TIME).getTime();
                localBootedTime = Long.parseLong(oldLocalBootedTime);
            } else {
                // With no stored pair the two boot-clock readings cancel out, so the result is
                // about the local wall clock.
                serverTime = System.currentTimeMillis();
                localBootedTime = SystemClock.elapsedRealtime();
            }
        }
        // Example: a server time of 1,000,000 was saved at elapsedRealtime 5,000. Later,
        // elapsedRealtime is 65,000, so the result is 65,000 - 5,000 + 1,000,000 = 1,060,000, one
        // minute past the saved stamp.
        return SystemClock.elapsedRealtime() - localBootedTime + serverTime;
    }

    /**
     * 格式化毫秒时间
     */
    public static String formatMillis(long millis, String format) {
        // millis is read as epoch milliseconds in the default zone. The Joda pattern letters used
        // by the FORMAT_ constants here mean the same in Joda as in SimpleDateFormat.
        DateTime dateTime = new DateTime(millis);
        return dateTime.toString(format);
    }


    /**
     * @param sourceTime 源时间
     * @param srcFormat  源时间格式
     * @param format     目标时间格式
     */
    public static String convertFormat(String sourceTime, String srcFormat, String format) {
        // Null or empty input is returned as is, without parsing.
        if (TextUtils.isEmpty(sourceTime)) return sourceTime;
        Date date = parseDate(sourceTime, srcFormat);
        DateTime dateTime = new DateTime(date);
        return dateTime.toString(format);
    }

    /**
     * 格式化时间，为空时按时间戳 0 格式化
     */
    public static String formatDate(Date date, String format) {
        if (date == null) {
            // A null date becomes epoch 0. For example, FORMAT_DATE_TIME in a UTC+8 zone gives
            // 1970-01-01 08:00:00.
            date = new Date(0);
        }
        DateTime dateTime = new DateTime(date);
        return dateTime.toString(format);
    }

    /**
     * 增加天数
     */
    public static Date addDays(Date source, int day) {
        DateTime dateTime = new DateTime(source);
        // plusDays keeps the clock time and moves the calendar day, so across a daylight-saving
        // change the gap can differ from 24 hours.
        dateTime = dateTime.plusDays(day);
        return dateTime.toDate();
    }

    /**
     * 增加月数
     */
    public static Date addMonths(Date source, int month) {
        DateTime dateTime = new DateTime(source);
        // plusMonths clamps to the last valid day, so Jan 31 plus one month gives Feb 28 or 29.
        dateTime = dateTime.plusMonths(month);
        return dateTime.toDate();
    }

    /**
     * 减少天数
     */
    public static Date subtractDays(Date source, int day) {
        DateTime dateTime = new DateTime(source);
        dateTime = dateTime.minusDays(day);
        return dateTime.toDate();
    }

    /**
     * 减少月数
     */
    public static Date subtractMonths(Date source, int month) {
        DateTime dateTime = new DateTime(source);
        // minusMonths clamps the same way, so Mar 31 minus one month gives Feb 28 or 29.
        dateTime = dateTime.minusMonths(month);
        return dateTime.toDate();
    }

    /**
     * 清空服务器时间缓存
     */
    public static void clearServerTime() {
        // Only the new keys are removed. The older string keys stay, so getServerTime may fall
        // back to them next.
        SharedPreferenceUtil.remove(SP_NAME, KEY_SERVER_TIME_NEW);
        SharedPreferenceUtil.remove(SP_NAME, KEY_LOCAL_BOOTED_TIME_NEW);
    }

    /**
     * 获取时间间隔
     */
    public static Duration durationBetween(Date startDate, Date endDate) {
        // Exact milliseconds from start to end, which are negative when endDate is before
        // startDate.
        return new Duration(startDate.getTime(), endDate.getTime());
    }

    /**
     * 获取时间周期
     */
    public static Period periodBetween(Date startDate, Date endDate) {
        // Unlike the flat Duration above, Period splits the span into years, months, days and time
        // fields.
        return new Period(startDate.getTime(), endDate.getTime());
    }

    /**
     * 格式化时长，例如"X小时"、"X分钟"，不足一分钟时为"刚刚"
     */
    public static String formatElapsed(Context context, long time) {
        // time is a span in milliseconds, not an instant. 5,400,000 gives 1 hour (the remaining
        // minutes are dropped) and 150,000 gives 2 minutes. Anything under 60,000, including
        // negatives, gives the recently string.
        Duration duration = new Duration(time);
        if (duration.getStandardHours() > 0) {
            return duration.getStandardHours() + context.getResources().getString(R.string.hour);
        } else if (duration.getStandardMinutes() > 0) {
            return duration.getStandardMinutes() + context.getResources().getString(R.string.minute);
        } else {
            return context.getString(R.string.recently);
        }
    }

    /**
     * 格式化时间（按是否与当前服务器时间同一天选择格式）
     *
     * @param sameDayFormat 传入时间与当前时间在同一天，则格式化成 sameDayFormat 格式时间，例如"HH:mm"
     * @param otherFormat   传入时间与当前时间不在同一天，则格式化成otherFormat 格式时间，例如"MM-dd"
     */
    public static String formatDateSmart(Date date, String sameDayFormat, String otherFormat) {
        // The reference day comes from the estimated server time rather than the device clock.
        Date serverDate = currentServerDate();
        if (isSameDay(serverDate, date)) {
            return formatDate(date, sameDayFormat);
        } else {
            return formatDate(date, otherFormat);
        }
    }

    /**
     * 某个时间是否在两个时间之间
     */
    public static boolean isBetween(Date date, Date start, Date stop) {
        // Interval is half-open: it includes start and excludes stop. Joda throws
        // IllegalArgumentException when stop is before start.
        Interval interval = new Interval(start.getTime(), stop.getTime());
        return interval.contains(date.getTime());
    }

    /**
     * 判断两天是否同一天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        DateTime dateTime1 = new DateTime(date1);
        DateTime dateTime2 = new DateTime(date2);
        Duration duration = durationBetween(date1, date2);
        // The gap must be under 24 hours and the day of month must match. 23:00 on the 5th and
        // 01:00 on the 6th fail the day check, and 10:00 on the 5th and 10:00 on the 6th fail the
        // gap check. The order of arguments does not matter, because a negative gap under a day
        // also truncates to 0 days.
        return duration.getStandardDays() == 0 && dateTime1.getDayOfMonth() == dateTime2.getDayOfMonth();
    }

    /**
     * 当前服务器时间
     */
    public static Date currentServerDate() {
        return currentDateTime().toDate();
    }

    /**
     * 当前服务器时间
     */
    public static DateTime currentDateTime() {
        // Each call re-reads the stored pair, so a newly saved server time takes effect at once.
        long currentTime = getServerTime();
        return new DateTime(currentTime);
    }

    public static Date parseDate(String dateTimeStr, String format) {
        // A new SimpleDateFormat is made on each call because its instances hold mutable parse
        // state. parse(String) reads from the start and ignores trailing text.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(dateTimeStr);
        } catch (ParseException e) {
            Log.e(TAG, e.toString());
        }
        // Null when the text does not match format. The ParseException is only logged.
        return date;
    }

    public static Date startOfDay(Date date) {
        DateTime dateTime = new DateTime(date);
        // withTimeAtStartOfDay gives the first valid moment of the day in the default zone.
        dateTime = dateTime.withTimeAtStartOfDay();
        return dateTime.toDate();
    }

    public static long parseTime(String date, String format) {
        Date dummyDate = parseDate(date, format);
        // 0 is returned both for unparseable text and for a string that parses to the epoch
        // instant.
        if (dummyDate == null) return 0L;
        else return dummyDate.getTime();
    }

    /**
     * 存储服务器时间到本地
     */
    public static void saveServerTime(long serverTime) {
        // The boot clock is read at the moment of saving and stored next to serverTime.
        // getServerTime measures elapsed time from this reading.
        long realtime = SystemClock.elapsedRealtime();
        SharedPreferenceUtil.put(SP_NAME, KEY_SERVER_TIME_NEW, serverTime);
        SharedPreferenceUtil.put(SP_NAME, KEY_LOCAL_BOOTED_TIME_NEW, realtime);
    }

    /**
     * 获取当天的零点零分
     */
    public static DateTime todayStart() {
        // Start of the current day by the estimated server time, in the default zone.
        return currentDateTime().withTimeAtStartOfDay();
    }

}
