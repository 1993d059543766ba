package app.task;

/**
 * 后台任务
 */
public interface Task {
}
