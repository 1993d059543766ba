/*
 * Both parsers trim the text first and fall back to the default (0 unless one is given) for null,
 * empty, malformed or out-of-range input.
 */
package app.util;

import android.text.TextUtils;

/**
 * Parses numbers from the strings the server sends; a missing or malformed value gives the
 * default instead of an exception.
 */
public class NumberUtil {

    public static double parseDouble(String value) {
        return parseDouble(value, 0D);
    }

    public static double parseDouble(String value, double defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // E.g. "1e3" parses as 1000.0.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value) {
        return parseLong(value, 0L);
    }

    public static long parseLong(String value, long defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // E.g. " 12 " gives 12, while "12.5" or "9223372036854775808" make parseLong return
            // the default.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
