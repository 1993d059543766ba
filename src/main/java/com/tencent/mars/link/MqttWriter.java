/*
 * Single background thread that hands outgoing Tasks to Mars STN in priority order, pausing 100 ms
 * after each. write only enqueues. The thread has each task build its request, registers it in
 * readWriteMapper, copies its settings into a StnLogic.Task keyed by the task's seq and starts it.
 * Mars later asks AbstractMars.req2Buf for the bytes of that taskID.
 */
package com.tencent.mars.link;

import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.SfLog;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 写数据的工作队列
 */
public class MqttWriter implements Runnable {
    public static final String TAG = "MqttWriter";
    public static final long WRITE_INTERVAL = 100;//每次写入后间隔 100ms
    public final TaskManager taskManager;
    public final Thread thread;
    public PriorityBlockingQueue<Task> queue;// 线程安全的队列
    public boolean isContinue = true;

    public MqttWriter(TaskManager taskManager) {
        // A lower getPriority value is sent first; 1000 is only the initial capacity.
        queue = new PriorityBlockingQueue<Task>(1000, new Comparator<Task>() {
            @Override
            public int compare(Task task1, Task task2) {
                if (task1.getPriority() > task2.getPriority()) {
                    return 1;
                } else if (task1.getPriority() < task2.getPriority()) {
                    return -1;
                }
                return 0;
            }
        });

        this.taskManager = taskManager;
        thread = new Thread(this);
        thread.setName(TAG);
        thread.start();
    }

    @Override
    public void run() {
        // Android thread priority 10 is the background level, below default foreground work.
        android.os.Process.setThreadPriority(10);
        while (isContinue) {
            try {
                Task task = queue.take();// try to take a request task
                if (null == task) {
                    return;
                }
                sendInner(task);
                // The sleep caps throughput at about ten sends per second, e.g. 50 queued tasks
                // need at least 5 s.
                Thread.sleep(WRITE_INTERVAL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void sendInner(Task task) {
        task.onCreateNormalRequest();
        SfLog.d(TAG, "send data:%s", task);
        // If the mapper refuses the task, it is never started in STN.
        if (!taskManager.readWriteMapper.addSend2Map(task)) {
            return;
        }


        StnLogic.Task _task = new StnLogic.Task(
                2, 1, "", null);
        // taskID is the task's seq, which lets req2Buf and onTaskEnd find the same task through
        // taskManager.
        _task.taskID = task.getSeq();
        _task.cmdID = task.getCmdId();
        _task.sendOnly = task.isSendOnly();
        // No auth gate and no flow or frequency limits in STN; retries and timeouts come from the
        // Task itself.
        _task.needAuthed = false;
        _task.priority = task.getPriority();
        _task.limitFlow = false;
        _task.limitFrequency = false;
        _task.retryCount = task.getRetryCount();
        _task.serverProcessCost = task.getServerProcessCost();
        _task.totalTimeout = task.getTotalTimeout();

        SfLog.i(TAG, "sendInner   _task.taskID:%d, _task.cmdID:%d", _task.taskID, _task.cmdID);
        StnLogic.startTask(_task);
        // hasTask only confirms that STN accepted the task; the result is just logged.
        if (StnLogic.hasTask(_task.taskID)) {
            SfLog.i(TAG, "stn task started with id %d in mars succ", _task.taskID);
        } else {
            SfLog.e(TAG, "stn task start failed with id %d in mars", _task.taskID);
        }

    }


    public void write(Task task) {
        queue.offer(task);
    }
}
