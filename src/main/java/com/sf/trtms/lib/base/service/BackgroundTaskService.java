/*
 * Runs BackgroundTaskBase subclasses off the main thread. startTask and startTaskWithParam put the
 * task's class name and an optional serializable param into an Intent and start this service;
 * onStartCommand turns the intent into a Message for a background HandlerThread. TaskHandler loads
 * the class by name, builds it with the application Context, configures it and hands it to a
 * fixed-size ThreadPoolExecutor backed by taskQueue. onCreate must build the executor and the
 * handler before any command arrives, because both are used without null checks.
 */
package com.sf.trtms.lib.base.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import androidx.annotation.Nullable;

import com.sf.trtms.lib.logger.Logger;

import java.lang.reflect.Constructor;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 用于在后台处理异步任务的Service
 */
public class BackgroundTaskService extends Service {
    public static final String TAG = "BackgroundTaskService";
    /**
     * Unbounded, so once all poolSize threads are busy new tasks wait here instead of being
     * rejected.
     */
    public final BlockingDeque<Runnable> taskQueue = new LinkedBlockingDeque<>();
    public static final String EXTRA_TASK_CLASS = BackgroundTaskBase.TASK_CLASS_KEY;
    public static final String EXTRA_TASK_PARAM = "taskParam";
    public ThreadPoolExecutor executor;
    public TaskHandler handler;
    public static final int MSG_EXECUTE_TASK = 1;

    /**
     * Zero until createExecutor, which replaces any value of 0 or less with the processor count,
     * for example 8 threads on an 8-core device.
     */
    public int poolSize; // default thread count is the processor count

    /**
     * 获取执行任务的Intent
     *
     * @param taskClass 需要执行的任务
     * @return 待传入的Intent
     */
    public static Intent createIntent(Context context, Class<? extends BackgroundTaskBase> taskClass) {
        Intent service = new Intent(context, BackgroundTaskService.class);
        // Only the class name is sent, so the class must be loadable by name in this process and
        // have a constructor taking a Context.
        service.putExtra(EXTRA_TASK_CLASS, taskClass.getName());

        return service;
    }

    private void startHandlerThread() {
        HandlerThread handlerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new TaskHandler(handlerThread.getLooper());
    }

    private void createExecutor() {
        if (poolSize <= 0) {
            poolSize = Runtime.getRuntime().availableProcessors();
        }
        // core and max size are both the processor count
        executor = new ThreadPoolExecutor(poolSize, poolSize, 1, TimeUnit.SECONDS, taskQueue);
    }

    private synchronized void dispatchTask(Intent intent) {
        // The class name was stored as a String, which is Serializable, so reading it this way
        // works; param is null when the extra is absent.
        String taskClassName = (String) intent.getSerializableExtra(EXTRA_TASK_CLASS);
        BackgroundTaskBase.RunnableParam param = (BackgroundTaskBase.RunnableParam) intent.getSerializableExtra(EXTRA_TASK_PARAM);
        Logger.d(TAG, "taskClass=" + taskClassName);
        Message message = Message.obtain();
        message.what = MSG_EXECUTE_TASK;
        message.obj = taskClassName;
        Bundle extras = new Bundle();
        // The param, possibly null, travels in the Message's Bundle because obj already carries
        // the class name.
        extras.putSerializable(EXTRA_TASK_PARAM, param);
        message.setData(extras);
        // Hands off to the handler thread, so class lookup and task construction happen off the
        // thread that delivered the command.
        handler.sendMessage(message);
    }

    public static void startServiceSafely(Context context, Intent intent) {
        try {
            // Any exception from startService is swallowed, so the task is then dropped without
            // notice.
            context.startService(intent);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void startTask(Context context, Class<? extends BackgroundTaskBase> taskClass) {
        startTaskWithParam(context, taskClass, null);
    }

    public static void startTaskWithParam(Context context, Class<? extends BackgroundTaskBase> taskClass, @Nullable BackgroundTaskBase.RunnableParam param) {
        Intent intent = createIntent(context, taskClass);
        // Without a param the extra is absent and the task's configure later receives null.
        if (param != null) {
            intent.putExtra(EXTRA_TASK_PARAM, param);
        }
        startServiceSafely(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createExecutor();
        // The executor is created first because messages handled on the new thread call
        // executor.execute.
        startHandlerThread();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding returns no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        // Starts the service again as it is destroyed; this intent carries no task class, so no
        // task runs from it.
        Intent intent = new Intent();
        intent.setClass(this, BackgroundTaskService.class);
        startServiceSafely(this, intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startID) {
        Logger.d(TAG, "background service");
        if (intent == null) {
            Logger.d(TAG, "intent is null");
            // START_STICKY asks the system to recreate the service after it is killed, and it may
            // then deliver a null intent, which is only logged.
            return START_STICKY;
        }
        dispatchTask(intent);
        return START_STICKY;
    }

    public class TaskHandler extends Handler {

        public TaskHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String taskClassName = (String) msg.obj;
            Bundle extras = msg.getData();
            // Yields null when no param was sent; the cast passes null through.
            BackgroundTaskBase.RunnableParam param = (BackgroundTaskBase.RunnableParam) extras.get(EXTRA_TASK_PARAM);
            // A missing class, no Context constructor, a constructor that throws, or a class that
            // is not a BackgroundTaskBase all land in the catch and are only logged.
            try {
                Class<? extends BackgroundTaskBase> taskClass = (Class<? extends BackgroundTaskBase>) Class.forName(taskClassName);
                Constructor<? extends BackgroundTaskBase> backgroundTaskBaseConstructor = taskClass.getDeclaredConstructor(Context.class);
                // Tasks receive the application Context rather than this Service.
                BackgroundTaskBase task = backgroundTaskBaseConstructor.newInstance(getApplicationContext());
                task.configure(param);
                // Queues the task; a pool thread calls run, which calls execute.
                executor.execute(task);

            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
    }
}
