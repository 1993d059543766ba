/*
 * Batches events in memory and writes them to ReportSender on a background ThreadHandler. Each
 * save moves the single pending flush message, so writes come in bursts rather than one per event.
 * The cache list is the shared state and is only touched inside its own lock.
 */
package app.lib.gather.store;

import android.os.Handler;
import android.os.Message;

import com.sf.gather.model.QueryModel;

import app.device.ThreadHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 批次先存内存，满 maxCache 条、距上次保存 flushInterval 毫秒或距最早一条 maxFlushInterval 毫秒后
 * 写入数据库（{@link ReportSender}），写入后通知 {@link SaveListener}
 */
public class EventDao implements Handler.Callback {

    public static final int WHAT_FLUSH = 1;

    public final ReportSender sender;
    /**
     * Also serves as the lock object for cache and firstSaveTime.
     */
    public final List<QueryModel> cache = new ArrayList<>();
    public final ThreadHandler handler;
    public SaveListener listener;

    public int maxCache = 10;
    public long flushInterval = 3000;
    public long maxFlushInterval = 10000;
    /**
     * 内存中最早一条的保存时间，空时为 0
     */
    public long firstSaveTime;

    public EventDao(ReportSender sender) {
        this.sender = sender;
        this.handler = new ThreadHandler("EventDao", this);
    }

    public void attach(SaveListener listener) {
        this.listener = listener;
    }

    public void save(QueryModel model) {
        boolean full;
        long wait;
        // Reading the time, adding the event and computing the delay happen in one locked step, so
        // a concurrent flush can't clear the cache in between.
        synchronized (cache) {
            long now = System.currentTimeMillis();
            if (cache.isEmpty()) {
                firstSaveTime = now;
            }
            cache.add(model);
            full = cache.size() >= maxCache;
            // The delay is the smaller of the quiet gap and the time left before the oldest
            // event's deadline, never below 0. Example: first save at 0 and this save at 8000 give
            // min(3000, 10000 - 8000) = 2000, so the flush runs at 10000.
            wait = Math.max(0, Math.min(flushInterval, firstSaveTime + maxFlushInterval - now));
        }
        // Only one flush stays queued; each save replaces it, which restarts the quiet gap.
        handler.removeMessages(WHAT_FLUSH);
        if (full) {
            // A full cache is written right away on the calling thread, not on the background
            // thread.
            flush();
        } else {
            handler.sendMessageDelayed(WHAT_FLUSH, wait);
        }
    }

    /**
     * 同步写入数据库
     */
    public void flush() {
        List<QueryModel> models;
        synchronized (cache) {
            if (cache.isEmpty()) {
                return;
            }
            // The batch is copied and the cache cleared under the lock. The database writes happen
            // outside it, so save calls aren't held up by slow inserts.
            models = new ArrayList<>(cache);
            cache.clear();
            firstSaveTime = 0;
        }
        // Counts only rows that ReportSender accepted; dropped ones, such as when disk space is
        // low, aren't reported.
        int saved = 0;
        for (QueryModel model : models) {
            if (sender.insert(model)) {
                saved++;
            }
        }
        // The listener is called on whichever thread ran the flush, and never for a batch with no
        // saved rows.
        if (listener != null && saved > 0) {
            listener.onEventSaveToDb(saved);
        }
    }

    /**
     * Runs on the "EventDao" thread when a delayed flush comes due.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == WHAT_FLUSH) {
            flush();
            return true;
        }
        return false;
    }

    public void setMaxCache(int maxCache) {
        this.maxCache = maxCache;
    }

    public void setFlushInterval(long flushInterval) {
        this.flushInterval = flushInterval;
    }

    public void setMaxFlushInterval(long maxFlushInterval) {
        this.maxFlushInterval = maxFlushInterval;
    }

    /**
     * 写入剩余的批次并停止线程
     */
    public void shutdown() {
        // The pending flush is removed first, so the final flush runs once, on the caller's
        // thread, before the thread stops.
        handler.removeMessages(WHAT_FLUSH);
        flush();
        handler.quit();
    }

    public interface SaveListener {
        void onEventSaveToDb(int size);
    }
}
