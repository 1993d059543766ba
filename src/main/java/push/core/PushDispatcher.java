/*
 * Counts incoming messages within a time window and, once the count passes the limit, switches
 * from direct listener delivery to the delayed queue. The throttled flag stays set until the
 * delayed strategy's worker goes idle and calls reset. Reset clears the count and the window and
 * restores the default strategy.
 */
package push.core;

import android.content.Context;

import com.sf.db.push.PushMsgBean;

import app.util.DateUtil;

public class PushDispatcher {


    public static final class DispatcherHolder {
        public static final PushDispatcher instance = new PushDispatcher();

        public static PushDispatcher getInstance() {
            return instance;
        }
    }
    public static PushDispatcher getInstance() {
        return DispatcherHolder.getInstance();
    }

    /**
     * Starts on the default strategy; throttling toggles it through next() and reset returns it to
     * the default one.
     */
    public PushStrategy strategy = DefaultPushStrategy.getInstance();

    public static final int DEFAULT_COUNT = 3;
    public int count;
    public static final int DEFAULT_INTERVAL_MS = 1000;
    public volatile long lastTime;
    public long intervalMs = DEFAULT_INTERVAL_MS;
    public int countLimit = DEFAULT_COUNT;
    public volatile boolean throttled;
    public boolean enabled = true;

    public PushDispatcher() {
    }

    /**
     *检查消息限流
     */
    private boolean checkThrottle() {
        // With the defaults (limit 3, 1000 ms), messages at 0, 200 and 400 ms raise count to 3,
        // and a message at 600 ms finds count equal to 3 and returns true. A message more than
        // 1000 ms after lastTime instead starts a new window with count 1.
        long now = DateUtil.getServerTime();
        // Zero means no window is open yet, as after construction or reset.
        if (lastTime == 0) {
            lastTime = now;
        }
        boolean result = false;
        long interval = now - lastTime;
        if (interval <= intervalMs) {
            if (count++ == countLimit) {
                result = true;
            }
        } else {
            count = 1;
            lastTime = now;
        }
        return result;
    }

    public void dispatch(Context context, PushMsgBean bean) {
        // While throttled, the count is not checked, so every message goes to the delayed queue
        // until reset.
        if (enabled && !throttled) {
           throttled = checkThrottle();
            if(throttled) {
                // From the default strategy, next() returns the delayed one.
                strategy = strategy.next();
            }
        }
        strategy.dispatch(context, bean);
    }

    /**
     * in millisecond
     *
     * @param intervalMs
     */
    public void setIntervalMs(long intervalMs) {
        this.intervalMs = intervalMs;
    }


    public void reset() {
        count =0;
        lastTime =0;
        throttled = false;
        // Returns to the default strategy, whichever one is active.
        strategy = DefaultPushStrategy.getInstance();
    }


    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
