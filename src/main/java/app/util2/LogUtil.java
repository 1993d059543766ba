/*
 * Thin static wrappers that send debug, error and error-with-stack messages to SfLog under one
 * fixed tag, passing format arguments through unchanged.
 */
package app.util2;

import com.tencent.mars.xlog.SfLog;

public class LogUtil {
    public static final String TAG = "LogUtils";

    public static void debug(String debug, Object... objs) {
        SfLog.d(TAG, debug, objs);
    }

    public static void error(String error, Object... objs) {
        SfLog.e(TAG, error, objs);
    }

    public static void errorWithStack(Throwable e, String error, Object... objs) {
        SfLog.printErrStackTrace(TAG, e, error, objs);
    }

}
