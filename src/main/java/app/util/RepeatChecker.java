/*
 * Flags a call as a repeat when the same code arrived less than an interval ago. The state is
 * static, so every caller shares it, and the overloads default to code -1 and 2000 ms.
 */
package app.util;

import android.os.SystemClock;

public class RepeatChecker {

    public static final int DEFAULT_INTERVAL = 2000;

    public static long lastTime = 0;

    public static int lastCode = -1;

    public static boolean isRepeat() {
        return isRepeat(-1, DEFAULT_INTERVAL);
    }

    public static boolean isRepeat(long interval) {
        return isRepeat(-1, interval);
    }

    public static boolean isRepeat(int code) {
        return isRepeat(code, DEFAULT_INTERVAL);
    }

    public static boolean isRepeat(int code, long interval) {
        long currentTime = SystemClock.uptimeMillis();
        // A repeat leaves lastTime unchanged, so the window runs from the last accepted call.
        // Calls at 10000, 11500 and 12500 ms give false, true, false, and a different code always
        // gives false.
        if (lastCode == code && lastTime > 0 && currentTime - lastTime < interval) {
            return true;
        }
        lastTime = currentTime;
        lastCode = code;
        return false;
    }

}
