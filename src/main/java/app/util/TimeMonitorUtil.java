/*
 * Measures wall-clock time between startTimer and stopTimer calls keyed by a checkpoint name, and
 * logs the duration in milliseconds at debug level. Start times live in a shared static HashMap:
 * restarting a name overwrites its start, and stopping removes the entry.
 */
package app.util;

import android.util.Log;

import java.util.HashMap;

/**
 * 计算某一处代码的执行时间
 */
public class TimeMonitorUtil {

    public static final String TAG = "TimeMonitorUtil";

    public static HashMap<String, Long> startTimes = new HashMap<>();

    public static void clearTimers() {
        startTimes.clear();
    }

    public static void startTimer(String checkPoint) {
        long currTime = System.currentTimeMillis();
        startTimes.put(checkPoint, currTime);
    }

    public static void stopTimer(String checkPoint) {
        long currTime = System.currentTimeMillis();
        Long startTime = startTimes.get(checkPoint);
        // Stopping a name that was never started or was already stopped only logs a hint.
        if (startTime == null) {
            Log.d(TAG, "调用 end 方法之前，先调用 start 方法");
            return;
        }
        long dua;
        dua = currTime - startTime;
        Log.d(TAG, String.format("%s 耗时 %s ms", checkPoint, dua ));
        startTimes.remove(checkPoint);
    }

}
