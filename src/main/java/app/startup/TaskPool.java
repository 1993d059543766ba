/*
 * Runs startup tasks in registry order, but only in the matching process. Static state set by init
 * is read by start, so init must be called first.
 */
package app.startup;

import android.app.Application;
import android.os.Process;

import com.sf.trtms.lib.logger.Logger;

import app.util.PrefUtil;

/**
 * 执行启动任务：按 {@link TaskRegistry} 的顺序，只执行与当前进程匹配的任务；
 * 一个任务失败记日志后继续下一个
 */
public class TaskPool {

    public static final String TAG = "TaskPool";

    public static Application application;
    public static String processName;

    public static void init(Application app) {
        application = app;
        // The process name is looked up once here, from this process's pid, and reused for every
        // task.
        processName = PrefUtil.getProcessName(app, Process.myPid());
    }

    public static void start(TaskRegistry registry) {
        // Without init there is no process name to match against, so start fails fast.
        if (application == null) {
            throw new IllegalStateException("TaskPool.init 没有调用");
        }
        for (InitTask task : registry.getTasks()) {
            if (!task.matches(processName)) {
                continue;
            }
            long begin = System.currentTimeMillis();
            // Only RuntimeException is caught and logged, so one failed task doesn't stop the
            // rest; an Error still ends the loop. Timing is logged only for tasks that finish.
            try {
                task.run();
                Logger.i(TAG, registry.name + "#" + task.getName() + " " + (System.currentTimeMillis() - begin) + "ms");
            } catch (RuntimeException e) {
                Logger.e(TAG, "task " + task.getName() + " failed");
                Logger.e(TAG, e);
            }
        }
    }
}
