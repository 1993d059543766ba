// Stand-in for Tencent Mars xlog's Xlog appender (renamed SfXlog in this project): no native
// appender here; it writes through android.util.Log and keeps the console switch.
package com.tencent.mars.xlog;

import android.util.Log;

public class SfXlog implements SfLog.LogImp {

    private static volatile boolean consoleLogOpen = true;
    private static volatile String logDir;
    private static volatile String namePrefix;

    /** Records where the native appender would write; the lines still go to android.util.Log. */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    String pubKey) {
        SfXlog.logDir = logDir;
        SfXlog.namePrefix = namePrefix;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    public void logV(String tag, String log) {
        if (consoleLogOpen) {
            Log.v(tag, log);
        }
    }

    public void logI(String tag, String log) {
        if (consoleLogOpen) {
            Log.i(tag, log);
        }
    }

    public void logD(String tag, String log) {
        if (consoleLogOpen) {
            Log.d(tag, log);
        }
    }

    public void logW(String tag, String log) {
        if (consoleLogOpen) {
            Log.w(tag, log);
        }
    }

    public void logE(String tag, String log) {
        if (consoleLogOpen) {
            Log.e(tag, log);
        }
    }
}
