/*
 * Static string helpers for log output: null-aware equality and emptiness checks, joining with two
 * spaces, and filling the bracketed location template from an array.
 */
package app.log3;

public class LogUtils {
    public static final String logFormat = "[%s][(%s.java:%s)#%s]";
    /**
     * Read once, at class initialization, from the system property.
     */
    public static final String lineSeparator = readLineSeparator();

    public LogUtils() {
    }

    /**
     * The same reference, including both null, is true. A single null is false, and differing
     * lengths are false. Two Strings use equals, and any other pair is compared char by char.
     */
    public static boolean contentEquals(CharSequence cs1, CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        } else if (cs1 != null && cs2 != null) {
            int length;
            if ((length = cs1.length()) != cs2.length()) {
                return false;
            } else if (cs1 instanceof String && cs2 instanceof String) {
                return cs1.equals(cs2);
            } else {
                for (int i = 0; i < length; ++i) {
                    if (cs1.charAt(i) != cs2.charAt(i)) {
                        return false;
                    }
                }
                return true;
            }
        } else {
            return false;
        }
    }

    public static String readLineSeparator() {
        return System.getProperty("line.separator");
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Needs at least four elements; for example {"main", "Foo", "12", "run"} gives
     * [main][(Foo.java:12)#run].
     */
    public static String formatLog(String[] lines) {
        return String.format(logFormat, lines[0], lines[1], lines[2], lines[3]);
    }

    public static String joinWithSpace(String str1, String str2) {
        return str1 + "  " + str2;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }
}
