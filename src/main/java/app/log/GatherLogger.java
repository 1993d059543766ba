/*
 * Thin wrapper over android.util.Log. Debug output is gated by the SfGather tag's log level;
 * errors are always written.
 */
package app.log;

import android.util.Log;

/**
 * 埋点 SDK 的日志，输出到 Logcat
 */
public class GatherLogger {

    public static final String TAG = "SfGather";

    /**
     * Log.isLoggable checks the "SfGather" level. Debug level is off unless the tag's level has
     * been raised on the device.
     */
    public static boolean isDebugEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void debug(String tag, String message) {
        if (isDebugEnabled()) {
            Log.d(tag, message);
        }
    }

    /**
     * Errors skip the level check and are always logged, under the caller's tag.
     */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void errorWithException(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
