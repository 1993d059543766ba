/*
 * Base for tasks that BackgroundTaskService builds by reflection: a subclass needs a constructor
 * taking a Context, may override configure to read its RunnableParam, and puts its work in
 * execute, which run calls on a pool thread.
 */
package com.sf.trtms.lib.base.service;

import android.content.Context;

import app.task.Task;

import java.io.Serializable;

/**
 * 在不同的线程中执行任务
 */
public abstract class BackgroundTaskBase implements Runnable, Task {

    public static final String TASK_CLASS_KEY = "taskClass";
    public static final String PRIORITY_KEY = "priority";
    public BackgroundTaskPriority priority = BackgroundTaskPriority.NORMAL_PRIORITY;

    public Context context;

    public BackgroundTaskBase(Context context) {
        this.context = context;
    }

    public BackgroundTaskPriority getPriority() {
        return priority;
    }

    /**
     * Called before the task is queued; param is null when none was sent.
     */
    public void configure(RunnableParam param){
        //内部重载用于设置参数
    }


    @Override
    public void run() {
        execute();
    }

    public abstract void execute();

    public interface RunnableParam extends Serializable {

    }
}
