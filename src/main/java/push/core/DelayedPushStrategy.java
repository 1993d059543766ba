/*
 * Takes over dispatch while PushDispatcher is throttling. Each message is queued, and one
 * background thread hands them one by one to the default listener dispatch, sleeping for the delay
 * before each. When no message arrives for a whole delay period, the thread clears its worker
 * reference and resets PushDispatcher, which puts the default strategy back. The queue, worker and
 * delayMs are shared between callers of dispatch and that thread.
 */
package push.core;

import android.content.Context;

import com.sf.db.push.PushMsgBean;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DelayedPushStrategy extends DefaultPushStrategy {
    public static final int DEFAULT_DELAY_MS = 3000;
    /**
     * Unbounded, so adding never blocks or rejects; the worker thread takes tasks from it in
     * arrival order.
     */
    public BlockingQueue<DelayedPushTask> queue = new LinkedBlockingQueue<>();
    public Thread worker;
    public int delayMs = DEFAULT_DELAY_MS;

    public static DelayedPushStrategy instance;
    public static DelayedPushStrategy getInstance() {
        if (instance == null) {
            synchronized (DelayedPushStrategy.class) {
                if (instance == null) {
                    instance = new DelayedPushStrategy();
                }
            }
        }
        return instance;
    }

    public DelayedPushStrategy() {
    }


    /**
     * Waits up to delayMs for the next task; a timeout or an interrupt returns null after
     * resetting the dispatcher, which ends the worker loop.
     */
    private DelayedPushTask pollTask() {
        DelayedPushTask task = null;
        try {
            task = queue.poll(delayMs, TimeUnit.MILLISECONDS);
            if(task== null) {
                //如果超过delay时间没有消息push进来，就reset状态，恢复默认消息分发器
                worker = null;
                PushDispatcher.getInstance().reset();
            }
        } catch (InterruptedException e) {
            worker = null;
            PushDispatcher.getInstance().reset();
        }
        return task;
    }

    @Override
    public PushStrategy next() {
      return DefaultPushStrategy.getInstance();
    }


    @Override
    public void dispatch(Context context, PushMsgBean bean) {

        // Queued before the worker check so that a freshly started thread finds this message on
        // its first poll.
        queue.add(new DelayedPushTask(context, bean));

        // A null worker means no thread is draining the queue, because none has started yet or the
        // last one timed out, so a new one is started.
        if (worker == null) {
            worker = new Thread(new DelayedPushWorker(), "DelayBusinessMessageThread");
            worker.start();
        }
    }


    /**
     * 消息循环消费Queue队列任务
     * 设置delay来进行两次消息分发推送之间的时间间隔
     * 如果超过delay时间没有消息push进来，就reset状态
     */
    public class DelayedPushWorker implements Runnable {

        @Override
        public void run() {
            // With the default 3000 ms delay, three queued messages are delivered at about 3, 6
            // and 9 seconds, and the thread then waits 3 more seconds for another one before it
            // resets and exits.
            DelayedPushTask task = nextTask(DelayedPushStrategy.this);
            while (task != null) {
                try {
                    Thread.sleep(getDelay(DelayedPushStrategy.this));
                } catch (InterruptedException e) {
                }
                try {
                    // The default listener dispatch runs on this background thread, not on the
                    // thread that called dispatch.
                    deliverImmediately(DelayedPushStrategy.this, DelayedPushTask.getContext(task), DelayedPushTask.getBean(task));
                } catch (RuntimeException e) {
                    // A failed delivery drops only that message; the worker keeps draining the queue.
                }
                task = nextTask(DelayedPushStrategy.this);
            }
        }
    }

    /**
     * 推送队列中的消息
     * @param strategy
     * @param context
     * @param bean
     */
    public static void deliverFromQueue(DelayedPushStrategy strategy, Context context, PushMsgBean bean) {
        strategy.superDispatch(context, bean);
    }

    public static void deliverImmediately(DelayedPushStrategy strategy, Context context, PushMsgBean bean) {
        strategy.superDispatch(context, bean);
    }

    public static DelayedPushTask nextTask(DelayedPushStrategy delayedPushStrategy) {
       return delayedPushStrategy.pollTask();
    }

    public static int getDelay(DelayedPushStrategy delayedPushStrategy) {
        return delayedPushStrategy.delayMs;
    }


    public class DelayedPushTask implements Runnable {
        public Context context;
        public PushMsgBean bean;

        public DelayedPushTask(Context context, PushMsgBean bean) {
            this.context = context;
            this.bean = bean;
        }

        public static Context getContext(DelayedPushTask task) {
            return task.context;
        }

        public static PushMsgBean getBean(DelayedPushTask task) {
            return task.bean;
        }

        @Override
        public void run() {
            // When the task is run directly, it delivers through the same default dispatch that
            // the worker uses.
            deliverFromQueue(DelayedPushStrategy.this, context, bean);
        }
    }

    /**
     * 设置延迟时间
     *
     * @param ms 延迟时间(毫秒)
     */
    public void setDelay(int ms) {
        // The worker reads this before each poll and sleep, so a change applies from the next
        // message onward.
        delayMs = ms;
    }

    /** Dispatches directly through the default strategy */
    private void superDispatch(Context context, PushMsgBean bean) {
        // Calls DefaultPushStrategy.dispatch, which bypasses this class's queueing override; the
        // static deliver methods reach it through here.
        super.dispatch(context, bean);
    }
}
