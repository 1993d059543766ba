// Stand-in for Tencent Mars xlog's Xlog appender (renamed SfXlog in this project): no native
// appender here. appenderOpen opens a log file in the folder it is given, one file a day named
// PREFIX_yyyyMMdd.xlog, and the lines at or above the level go to it as plain text (the native
// appender compresses them); with the console switch on they also go to android.util.Log.
package com.tencent.mars.xlog;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SfXlog implements SfLog.LogImp {

    private static final int LEVEL_VERBOSE = 0;
    private static final int LEVEL_DEBUG = 1;
    private static final int LEVEL_INFO = 2;
    private static final int LEVEL_WARNING = 3;
    private static final int LEVEL_ERROR = 4;

    private static volatile boolean consoleLogOpen = true;
    private static volatile int level;
    private static volatile String logDir;
    private static volatile String namePrefix;

    /** Opens the file appender: lines of the level and above go to a file in logDir. */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    String pubKey) {
        // mode, cacheDir and pubKey are ignored, so each line is written at once with no cache and
        // is never encrypted, whereas real xlog picks async or sync writing by mode, caches lines
        // in cacheDir and encrypts them with pubKey.
        new File(logDir).mkdirs();
        SfXlog.level = level;
        SfXlog.namePrefix = namePrefix;
        SfXlog.logDir = logDir;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    /** Appends one line, "[L][time][pid, tid][tag]text", to the day's file. */
    private static synchronized void write(int lineLevel, String levelName, String tag, String log) {
        String dir = logDir;
        if (dir == null || lineLevel < level) {
            return;
        }
        Date now = new Date();
        String name = namePrefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".xlog";
        String line = "[" + levelName + "][" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                + "][" + android.os.Process.myPid() + ", " + Thread.currentThread().getId() + "][" + tag + "]"
                + log + "\n";
        try (OutputStream out = new FileOutputStream(new File(dir, name), true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("SfXlog", "log file not written: " + e);
        }
    }

    public void logV(String tag, String log) {
        write(LEVEL_VERBOSE, "V", tag, log);
        if (consoleLogOpen) {
            Log.v(tag, log);
        }
    }

    public void logI(String tag, String log) {
        write(LEVEL_INFO, "I", tag, log);
        if (consoleLogOpen) {
            Log.i(tag, log);
        }
    }

    public void logD(String tag, String log) {
        write(LEVEL_DEBUG, "D", tag, log);
        if (consoleLogOpen) {
            Log.d(tag, log);
        }
    }

    public void logW(String tag, String log) {
        write(LEVEL_WARNING, "W", tag, log);
        if (consoleLogOpen) {
            Log.w(tag, log);
        }
    }

    public void logE(String tag, String log) {
        write(LEVEL_ERROR, "E", tag, log);
        if (consoleLogOpen) {
            Log.e(tag, log);
        }
    }
}
