/*
 * Registers itself as the process-wide uncaught exception handler, logs each crash, waits briefly,
 * and then passes the same exception to the handler that was installed before it. install() must
 * run before any crash is captured.
 */
package zalsatia.util;

import com.sf.trtms.lib.logger.Logger;

public class CrashHelper implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "SFUncaughtExceptionHand";
    public Thread.UncaughtExceptionHandler defaultHandler;

    public void install() {
        // The previous handler is saved before this one replaces it, so crashes still reach it
        // afterwards.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);//设置为程序的默认处理器
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            Logger.crash(TAG, throwable);

            // 稍作等待再交给默认处理器
            Thread.sleep(1000);

        } catch (Exception e) {
            Logger.e(TAG, e);
        } finally {
            // This runs in finally, so the previous handler still receives the crash even if
            // logging or the sleep throws.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }

}
