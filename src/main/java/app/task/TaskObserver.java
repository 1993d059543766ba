package app.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 定时任务监听者
 */
public abstract class TaskObserver<T, C, R> {


    /**
     * Shared across all observers: task class simple name mapped to its remaining count.
     */
    public static Map<String, Object> COUNTS = new ConcurrentHashMap<>();

    /**
     * 任务开始时调用
     *
     * @param task 子任务
     */
    public abstract R onTaskStarted(T task);

    /**
     * 任务结束时调用
     *
     * @param task 子任务
     */
    public abstract R onTaskFinished(T task);

    /**
     * 任务计数改变时调用
     */
    public abstract void onCountChanged(T task, C count);

}
