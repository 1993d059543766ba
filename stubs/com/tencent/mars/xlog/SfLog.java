// Stand-in for Tencent Mars xlog's Log facade (renamed SfLog in this project): a plain facade
// over android.util.Log; a LogImp set through setLogImp (the xlog appender, SfXlog) takes the
// lines instead.
package com.tencent.mars.xlog;

import android.util.Log;

public class SfLog {

    /** Where log lines go. */
    public interface LogImp {
        void logV(String tag, String log);

        void logI(String tag, String log);

        void logD(String tag, String log);

        void logW(String tag, String log);

        void logE(String tag, String log);
    }

    /** The default sink: android.util.Log. */
    public static final LogImp DEFAULT = new LogImp() {
        public void logV(String tag, String log) {
            Log.v(tag, log);
        }

        public void logI(String tag, String log) {
            Log.i(tag, log);
        }

        public void logD(String tag, String log) {
            Log.d(tag, log);
        }

        public void logW(String tag, String log) {
            Log.w(tag, log);
        }

        public void logE(String tag, String log) {
            Log.e(tag, log);
        }
    };

    private static volatile LogImp logImp = DEFAULT;

    public static void setLogImp(LogImp imp) {
        // A null imp brings back the android.util.Log sink, whereas real xlog keeps the null and
        // then drops every line.
        logImp = imp == null ? DEFAULT : imp;
    }

    /** Whether xlog is set up: an appender's implementation (SfXlog) took the place of the default. */
    public static boolean isLoad() {
        return logImp != DEFAULT;
    }

    /**
     * No level check is made before a line reaches the sink, unlike real xlog's Log, which filters
     * lines by its set level.
     */
    public static void d(String tag, String format, Object... args) {
        logImp.logD(tag, format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        logImp.logI(tag, format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        logImp.logW(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        logImp.logE(tag, format(format, args));
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        String text = format(format, args);
        logImp.logE(tag, (text == null ? "" : text + "  ") + Log.getStackTraceString(tr));
    }

    /** Without arguments the text is taken as it is; a bad format falls back to the raw text. */
    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
