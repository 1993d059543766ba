/*
 * Single background thread that delivers long-link responses to their tasks in priority order.
 * onResponse, onNoopResponse and onIdentifyResponse wrap the task and message in a pooled Message
 * and enqueue it. The thread takes each one, calls task.onRspSuccess and returns the wrapper to
 * the pool. onResponse first removes the task from readWriteMapper. onReadPush bypasses the queue
 * and calls the push listener on the caller's thread, while a queued TYPE_ON_READ_PUSH message
 * reaches the same listener from the reader thread.
 */
package com.tencent.mars.link;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.tencent.mars.xlog.SfLog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 长连读任务队列
 */
public class MqttReader implements Runnable {
    public static final String TAG = "MqttReader";
    public final TaskManager taskManager;
    public final Thread thread;
    public PriorityBlockingQueue<Message> queue;// 线程安全的队列
    public boolean isContinue = true;

    public static final int TYPE_ON_RESPONSE = 0;//普通响应

    public static final int TYPE_ON_IDENTIFY_RESPONSE = 1;//身份检验响应

    public static final int TYPE_ON_NOOP_RESPONSE = 2;//心跳响应

    public static final int TYPE_ON_READ_PUSH = 3;//响应push消息


    public MqttReader(TaskManager taskManager) {
        // Ascending order, so a lower getPriority value is taken first: with priorities 1 and 5
        // queued, 1 goes first. Ties have no FIFO guarantee, and 100 is only the initial capacity,
        // since the queue grows as needed.
        queue = new PriorityBlockingQueue<Message>(100, new Comparator<Message>() {
            @Override
            public int compare(Message task1, Message task2) {
                if (task1.task.getPriority() > task2.task.getPriority()) {
                    return 1;
                } else if (task1.task.getPriority() < task2.task.getPriority()) {
                    return -1;
                }
                return 0;
            }
        });

        this.taskManager = taskManager;
        thread = new Thread(this);
        thread.setName(TAG);
        // The thread starts inside the constructor, so no separate start call exists.
        thread.start();
    }

    @Override
    public void run() {
        // Runs until isContinue is cleared. Each iteration catches its own exceptions, so one
        // failing callback does not end the thread.
        while (isContinue) {
            continueProcessTaskWrappers();
        }
    }

    /**
     * 循环请求
     */
    private void continueProcessTaskWrappers() {
        Message message;
        try {
            // take blocks until a message is available.
            message = queue.take();// try to take a request task
            if (null == message) {
                return;
            }
            switch (message.type) {
                // No break, on purpose: noop and normal responses fall through to the identify
                // case, so all three call onRspSuccess.
                case TYPE_ON_NOOP_RESPONSE: {
                }
                case TYPE_ON_RESPONSE: {
                }
                case TYPE_ON_IDENTIFY_RESPONSE: {
                    message.task.onRspSuccess(message.message);
                    break;
                }
                case TYPE_ON_READ_PUSH: {
                    /**
                     * 接收push 消息
                     * */
                    taskManager.pushRecvListener.onRecvPush((MqttPushMessage) message.message);
                    break;
                }
                default:
                    break;
            }
            // The wrapper returns to the pool only after a successful dispatch; when an exception
            // is thrown, it is simply not reused.
            Message.addOptainPool(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 身份验证消息
     *
     * @param task
     * @param message
     */
    public void onIdentifyResponse(Task task, MqttWireMessage message) {
        Message taskMessage = Message.optain();
        taskMessage.task = task;
        taskMessage.message = message;
        taskMessage.type = TYPE_ON_IDENTIFY_RESPONSE;
        queue.offer(taskMessage);
        SfLog.d(TAG, "read response onIdentifyResponse task:%s, data:%s", task, message);
    }

    /**
     * 心跳数据
     *
     * @param task
     * @param message
     */
    public void onNoopResponse(Task task, MqttWireMessage message) {
        Message taskMessage = Message.optain();
        taskMessage.task = task;
        taskMessage.message = message;
        taskMessage.type = TYPE_ON_NOOP_RESPONSE;
        queue.offer(taskMessage);
        SfLog.d(TAG, "read response onNoopResponse task:%s, data:%s", task, message);
    }

    /**
     * 普通任务的响应
     *
     * @param task
     * @param message
     */
    public void onResponse(Task task, MqttWireMessage message) {
        // The task leaves readWriteMapper before its response is queued, so a later packet with
        // the same seq no longer matches it.
        taskManager.readWriteMapper.removeTaskByTaskId(task.getSeq());
        Message taskMessage = Message.optain();
        taskMessage.task = task;
        taskMessage.message = message;
        taskMessage.type = TYPE_ON_RESPONSE;
        queue.offer(taskMessage);
        SfLog.d(TAG, "read response onResponse task:%s, data:%s", task, message);
    }


    public void onReadPush(MqttPushMessage message) {
        taskManager.pushRecvListener.onRecvPush(message);
        SfLog.d(TAG, "read push data:%s", message);
    }

    public static class Message {
        public int type;
        public Task task;
        public MqttWireMessage message;


        /**
         * One pool shared by all readers, guarded by the class lock of the synchronized static
         * methods.
         */
        public static List<Message> pools = new ArrayList<>();
        public static final int MAX_SIZE = 10;


        /**
         * Reuses the first pooled wrapper after clearing type to -1 and nulling task and message;
         * with an empty pool it allocates a new one.
         */
        public static synchronized Message optain() {
            Message pool;
            if (pools.size() > 0) {
                pool = pools.iterator().next();
                pool.type = -1;
                pool.message = null;
                pool.task = null;
                pools.remove(pool);
            } else {
                pool = new Message();
            }
            SfLog.d(TAG, "optain pools.size:%s", pools.size());
            return pool;
        }

        public static synchronized void addOptainPool(Message message) {
            // At most MAX_SIZE (10) wrappers are kept; extras are dropped for garbage collection.
            if (pools.size() < MAX_SIZE) {
                pools.add(message);
                SfLog.d(TAG, "addOptainPool pools.size:%s", pools.size());
            }
        }
    }
}
