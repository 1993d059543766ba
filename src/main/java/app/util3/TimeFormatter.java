/*
 * Formats a time span as one number plus a unit word, using unit lengths and names read from app
 * resources.
 */
package app.util3;

import android.content.Context;

import com.sf.trtms.lib.widget.R;

public class TimeFormatter {
    public static String formatTimeAgo(Context context, long millis, int maxTimeUnit) {
        return formatDifference(context, System.currentTimeMillis(), millis, maxTimeUnit);
    }

    public static String formatDifference(Context context, long millisNow, long millisThen, int maxTimeUnit) {
        // The absolute value makes past and future times format the same way.
        return formatDuration(context, Math.abs(millisNow - millisThen), maxTimeUnit);
    }

    public static String formatDuration(Context context, long millis, int maxTimeUnit) {
        // A negative span or no allowed unit gives null.
        if (millis < 0 || maxTimeUnit <= 0) {
            return null;
        }
        // 最多使用前 5 个时间单位
        maxTimeUnit = Math.min(maxTimeUnit, 0x05);

        String[] timeUnitArray = context.getResources().getStringArray(R.array.time_array_string);
        if (millis == 0) {
            // Zero is shown with the last allowed unit name.
            return "0" + timeUnitArray[maxTimeUnit - 1];
        }

        StringBuilder sb = new StringBuilder();
        int[] timeUnitValues = context.getResources().getIntArray(R.array.time_array_int);
        // 取第一个不大于时长的单位
        for (int index = 0; index < maxTimeUnit; index++) {
            // The first unit with a value not above millis wins, so these values must run from
            // largest to smallest. If millis is below every allowed unit, the result is an empty
            // string.
            if (millis >= timeUnitValues[index]) {
                long value = millis / timeUnitValues[index];

                sb.append(value).append(timeUnitArray[index]);
                break;
            }
        }

        return sb.toString();
    }
}
