/*
 * Runs one batch of items at a time on a shared three-thread pool. execute claims a running flag,
 * loads the items on the calling thread, and submits one job per item. Each job decrements a
 * pending count, and the job that brings it to zero clears the flag. A second execute during a
 * batch therefore returns at once.
 */
package app.task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 并发任务运行框架
 */
public abstract class ConcurrentTaskRunner<T> {

    /**
     * This field is static, so every runner subclass shares these three threads.
     */
    public static ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    //运行状态标志，防止执行多个任务
    public AtomicBoolean running = new AtomicBoolean(false);
    //剩余任务数量
    public AtomicInteger pendingCount = new AtomicInteger(0);

    public List<T> items = Collections.emptyList();

    /**
     * 返回如果任务开始，返回true，否则返回false
     */
    private boolean tryStart() {
        return running.compareAndSet(false, true);
    }

    /**
     * 剩余数量归零时结束运行状态
     */
    private void completeIfDone(int count) {
        if (count <= 0) {
            running.set(false);
        }
    }

    /**
     * 转换子线程，开启任务
     */
    public final void execute() {
        if (!tryStart()) {
            return;
        }
        if (items != null && !items.isEmpty()) {
            items = new ArrayList<T>();
        }
        //读取条目
        items = loadItems();
        // With nothing to do, the flag is released at once so the next execute can start.
        if (items == null || items.isEmpty()) {
            completeIfDone(0);
            return;
        }
        //分发任务
        resetPendingCount(items.size());
        for (final T item : items) {
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        processItem(item);
                    } finally {
                        // The last finished item drops the count to 0 and clears the running flag,
                        // even when processItem throws.
                        completeIfDone(pendingCount.decrementAndGet());
                    }
                }
            });
        }
    }

    /**
     * 重置任务计数，用于执行时分配
     */
    private void resetPendingCount(int count) {
        pendingCount = new AtomicInteger(count);
    }


    /**
     * 处理单个任务条目
     */
    public abstract void processItem(T item);

    /**
     * 加载要处理的任务
     *
     * @return 空或null代表没有任务要执行
     */
    public abstract List<T> loadItems();
}
