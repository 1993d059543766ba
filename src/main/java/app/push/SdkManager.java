/*
 * Starts the push stack, but only in the app's main process. init compares the current process
 * name with the package name, optionally sets up native xlog logging, starts the long link through
 * SfSdkManager, and then starts keep-alive. The single instance comes from getInstance, which uses
 * double-checked locking on a volatile field. initXlog is static and synchronized and can also be
 * called on its own; once SfLog reports the library as loaded, later calls only switch console
 * output.
 */
package app.push;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.lifecycle.SfSdkManager;
import device.info.ProcessUtils;
import com.sf.keepalive.KeepAliveManager;
import com.tencent.mars.xlog.SfLog;
import com.tencent.mars.xlog.SfXlog;

public final class SdkManager {
    public static final String TAG = "SfSdkManager";
    public static final boolean DEBUG = true;

    /**
     * volatile lets a thread that sees a non-null value in the unlocked check also see the fully
     * constructed object.
     */
    public static volatile SdkManager instance = null;

    public static SdkManager getInstance()
    {
        if (instance == null)
        {
            synchronized (SdkManager.class)
            {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null)
                    instance = new SdkManager();
            }
        }
        return instance;
    }

    /**
     * 初始化 tcp
     */
    private void initTcp(Context context, final PushOptions option) {
        // A null argument only logs a message, so nothing is started and the caller gets no error.
        if (context == null || option == null) {
            SfLog.d(TAG, "SfSdkManager init, but the context | config is null!");
            return;
        }
        context = context.getApplicationContext();
        SfLog.d(TAG, "SfSdkManager init, isKeepAlive:" + option.keepAlive);
        // The start time in milliseconds is kept so the cost of SfSdkManager.start can be logged
        // afterwards.
        long tag = System.currentTimeMillis();
        SfLog.d(TAG, "SfSdkManager init tcp, start time:" + tag);
        SfSdkManager.getInstance().start(context, option);
        SfLog.d(TAG, "SfSdkManager init tcp, cost time:" + (System.currentTimeMillis() - tag));
    }

    public static synchronized void initXlog(Context context, final boolean debug, String logDir) {
        // On repeat calls the appender is not reopened, so a different logDir passed later is
        // ignored and only console output follows debug.
        if (SfLog.isLoad()) {
            if (debug) {
                SfXlog.setConsoleLogOpen(true);
            } else {
                SfXlog.setConsoleLogOpen(false);
            }
            return;
        }

        // The native libraries are loaded only on the first call, before the appender is opened.
        System.loadLibrary("stlport_shared");
        System.loadLibrary("sfpushxlog");

        final int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName;
                break;
            }
        }

        // If no running process matches this pid, the method returns with the libraries loaded but
        // no appender opened and no SfLog implementation set.
        if (null == processName) {
            return;
        }

        // For example, logDir "app" ends the path with the package name followed by /log/app-xlog,
        // under the external storage root.
        final String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/acme-corp/" + context.getPackageName() + "/log/" + logDir + "-xlog";

        // The main process becomes "MarsSample". A process named com.example.app:push becomes
        // "MarsSample_push", so each process writes its own log files.
        if (processName.indexOf(":") == -1) {
            processName = "MarsSample";
        } else {
            processName = "MarsSample" + "_" + processName.substring(processName.indexOf(":") + 1);
        }

        // The debug flag picks the first appenderOpen argument, 0 or 2, and turns console output
        // on or off to match.
        if (debug) {
            SfXlog.appenderOpen(0, 0, "", logPath, processName, "");
            SfXlog.setConsoleLogOpen(true);
        } else {
            SfXlog.appenderOpen(2, 0, "", logPath, processName, "");
            SfXlog.setConsoleLogOpen(false);
        }
        // SfLog is routed to SfXlog only after the appender is open.
        SfLog.setLogImp(new SfXlog());
    }

    public void init(Context context, final PushOptions option) {
        final String PackageName = context.getPackageName();

        String currentProcessName = ProcessUtils.getProcessName(context, android.os.Process.myPid());
        SfLog.i(TAG, "init..." + currentProcessName);

        //如果应用内有多个进程配置，只在主进程初始化
        if (TextUtils.isEmpty(currentProcessName) || !currentProcessName.equals(PackageName)) {
            // This return skips xlog, TCP and keep-alive alike. For example, a process named
            // com.example.app:push does not equal com.example.app and stops here.
            return;
        }

        // initXlog takes its debug mode from consoleLog, not from isDebug, and logs into the "app"
        // directory.
        if (option.xlogEnabled) {
            initXlog(context, option.consoleLog, "app");
        }

        // Because xlog is set up first, the timing messages that initTcp logs can already go
        // through the SfXlog implementation.
        initTcp(context.getApplicationContext(), option);

        // Keep-alive is started last, after the long link has been started.
        if (option.keepAlive) {
            KeepAliveManager.init(context);
        }
    }
}
