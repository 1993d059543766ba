package app.task;

/**
 * 定时任务
 */
public interface TimedTask<T> {
}
