/*
 * Delays a Runnable onto the main looper through one shared Handler.
 */
package device.info;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程里执行
 */
public class MainThread {

    public static Handler mainHandler  = new Handler(Looper.getMainLooper());

    /**
     * 在主线程里执行一个延时的任务
     */
    public static void runOnMainThreadDelayed(Runnable runnable,int delayMillis){
        // Removing first means posting the same Runnable again restarts its delay instead of
        // queuing a second run.
        mainHandler.removeCallbacks(runnable);
        mainHandler.postDelayed(runnable,delayMillis);
    }


}
