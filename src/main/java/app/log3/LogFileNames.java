/*
 * Builds daily log file names from the current date, in the form yyyy-MM-dd.log for normal logs
 * and yyyy-MM-dd-crash.log for crash logs.
 */
package app.log3;

import android.text.format.DateFormat;

/**
 * 此类用于保存一些固定的文件名称
 *
 */
public class LogFileNames {
    //普通日志文件后缀
    public static final String LOG_SUFFIX = ".log";
    //崩溃日志文件后缀
    public static final String CRASH_SUFFIX = "-crash";

    /**
     * 获取日志名称
     *
     * @param isCrashLog 是否崩溃日志
     */
    public static String logFileName(boolean isCrashLog) {
        String crash = isCrashLog ? CRASH_SUFFIX : "";
        String format = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
        return format + crash + LOG_SUFFIX;
    }
}
