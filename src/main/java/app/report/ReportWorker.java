/*
 * Base class for a report loop running on its own ThreadHandler. reset queues the first report;
 * after each doReport, shouldReschedule decides whether another one is queued. Subclasses supply
 * both abstract methods and can use extraDelay for backoff. The paused flag records whether a
 * report is queued, so reset never queues a second one.
 */
package app.report;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.device.ThreadHandler;
import app.lib.gather.store.ReportSender;

import java.util.Calendar;

/**
 * 上报线程：{@link #reset()} 排上一次上报，每次 {@link #doReport()} 后若 {@link #shouldReschedule()}
 * 则在 interval + extraDelay 毫秒后再报，直到库中无数据或退避到上限
 */
public abstract class ReportWorker implements Handler.Callback {

    public static final int WHAT_REPORT = 1;

    public final Context context;
    public final String appId;
    public final ReportSender sender;
    public final boolean debugModel;
    public final ThreadHandler worker;

    public long interval = 10000;
    /**
     * 失败退避的额外延迟
     */
    public long extraDelay;
    public long maxInterval = 60000;
    /**
     * 已排上上报（不必再排）
     */
    public boolean paused;
    public boolean enabled = true;
    /**
     * 允许上报的时段 [startHour, endHour)，相等时全天
     */
    public int startHour;
    public int endHour;
    public EventListener listener;

    public ReportWorker(Context context, String appId, ReportSender sender, boolean debugModel) {
        this.context = context;
        this.appId = appId;
        this.sender = sender;
        this.debugModel = debugModel;
        // Each appId gets its own thread, so two workers never block each other.
        this.worker = new ThreadHandler("ReportWorker-" + appId, this);
    }

    public abstract void doReport();

    public abstract boolean shouldReschedule();

    public void reset() {
        if (!paused) {
            // paused takes sendMessageDelayed's result, so if the thread has quit, nothing is
            // queued and paused stays false.
            paused = worker.sendMessageDelayed(WHAT_REPORT, interval);
        }
    }

    public void stop() {
        // A null argument removes every queued message and callback before the thread quits.
        worker.removeCallbacks(null);
        worker.quit();
        paused = false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Unknown messages return false and are left to the Handler.
        if (msg.what != WHAT_REPORT) {
            return false;
        }
        // doReport runs on the worker thread, so a slow upload delays only the next report.
        doReport();
        if (shouldReschedule()) {
            // Example: interval 10000 and extraDelay 20000 queue the next report 30000 ms later.
            paused = worker.sendMessageDelayed(WHAT_REPORT, interval + extraDelay);
        } else {
            paused = false;
        }
        return true;
    }

    /**
     * 已启用且在允许的时段内
     */
    public boolean isReportAllowed() {
        if (!enabled) {
            return false;
        }
        if (startHour == endHour) {
            return true;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // When startHour > endHour the window wraps past midnight. Example: 22 to 6 allows 23 and
        // 5 but not 6 or 12. Equal hours return earlier as all day. The hour comes from Calendar
        // in the default time zone.
        return startHour < endHour ? hour >= startHour && hour < endHour
                : hour >= startHour || hour < endHour;
    }

    public void setHourRange(int startHour, int endHour) {
        this.startHour = startHour;
        this.endHour = endHour;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setMaxInterval(long maxInterval) {
        this.maxInterval = maxInterval;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public interface EventListener {
        /**
         * 一批上报成功
         */
        void onEventReportNormal(int originalSize, long time);

        /**
         * 一批被服务端收下但未成功处理
         */
        void onEventReportAbnormal(int originalSize, long time);
    }
}
