/*
 * Holds in-flight tasks keyed by their seq so that later write and read callbacks can find them
 * again. Adding refuses a seq that is already present instead of replacing it, and every method is
 * synchronized on the mapper instance.
 */
package com.tencent.mars.link;

import android.util.SparseArray;

import com.tencent.mars.xlog.SfLog;

public class ReadWriteMapper {
    public static final String TAG="ReadWriteMapper";
    /**
     * Static, so every mapper instance shares this one table, keyed by Task.getSeq().
     */
    public static final SparseArray<Task> TASK_ID_TO_WRAPPER = new SparseArray<Task>();

    public synchronized boolean addSend2Map(Task task) {
        // A duplicate seq returns false and leaves the existing task in place.
        if (TASK_ID_TO_WRAPPER.indexOfKey(task.getSeq()) >= 0) {
            SfLog.i(TAG, "addSend2Map add task taskID:%d  to map fail map.size:%d  wait ...", task.getSeq(),
                    TASK_ID_TO_WRAPPER.size());
            return false;
        }
        SfLog.i(TAG, "addSend2Map add task taskID:%d to map map.size:%d succ", task.getSeq(), TASK_ID_TO_WRAPPER.size());
        TASK_ID_TO_WRAPPER.put(task.getSeq(), task);
        return true;
    }

    public synchronized com.tencent.mars.link.Task getTaskByTaskId(int taskId) {
        com.tencent.mars.link.Task ret = TASK_ID_TO_WRAPPER.get(taskId);
        // Returns null for an unknown id; the log then shows an empty string.
        SfLog.d(TAG, "getTaskByTaskId get task:%s from map.size:%s", (ret == null) ? "" : ret, TASK_ID_TO_WRAPPER.size());
        return ret;
    }

    public synchronized void removeTaskByTaskId(int taskId) {
        TASK_ID_TO_WRAPPER.remove(taskId);
        SfLog.i(TAG, "removeTaskByTaskId remove task taskID:%d to map map.size:%d succ", taskId, TASK_ID_TO_WRAPPER.size());
    }
}
