/*
 * Installs itself as the process-wide default handler for uncaught exceptions and keeps whichever
 * handler was installed before. On a crash it logs the throwable, waits one second, then passes
 * the thread and throwable to that earlier handler. Nothing here runs until register is called.
 */
package app.crash;

import com.sf.trtms.lib.logger.Logger;

/**
 * 未知异常捕获
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHelper";

    public static CrashHandler INSTANCE = new CrashHandler();

    public Thread.UncaughtExceptionHandler previousHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void register() {
        //获取系统默认的UncaughtException处理器
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //记录异常
        try {
            Logger.crash(TAG, e);
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
            Logger.e(TAG, ex);
            ex.printStackTrace();
        } finally {
            // This is in finally, so the earlier handler still gets the crash when the sleep is
            // interrupted or the logging throws.
            if (previousHandler != null) {
                previousHandler.uncaughtException(t, e);
            }
        }
    }
}
