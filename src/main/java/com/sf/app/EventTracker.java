/*
 * Turns Activity lifecycle actions, page changes and configured click events into event records
 * built by the EventMaker and stored through SfGather. Only resume actions become page visits.
 * trackPage remembers the last page URL, so each visit names the page before it, and the very
 * first visit is flagged as first. The EventMaker can be swapped at any time and is read on every
 * call.
 */
package com.sf.app;

import com.sf.gather.SfGather;

import sdk.gather.core.EventMaker;

import java.util.Map;

/**
 * 自动埋点：页面访问与配置的点击事件，交给 {@link SfGather#storeEvent}
 */
public class EventTracker {

    /**
     * Activity 进入前台的动作名（{@link LifecycleCallbacks} 发出）
     */
    public static final String ACTION_RESUME = "resume";

    public final SfGather gather;
    public EventMaker eventMaker;
    /**
     * 上一个页面，第一个页面之前为 null
     */
    public String lastPageUrl;

    public EventTracker(SfGather gather, EventMaker eventMaker) {
        this.gather = gather;
        this.eventMaker = eventMaker;
    }

    public void setEventMaker(EventMaker eventMaker) {
        this.eventMaker = eventMaker;
    }

    /**
     * Activity 进入前台记一次页面访问
     */
    public void trackActivity(String className, String action) {
        // Pause and any other action are ignored here, so a page counts once each time it returns
        // to the foreground.
        if (!ACTION_RESUME.equals(action)) {
            return;
        }
        // For "a.b.MainActivity" this gives "MainActivity". A name without a dot gives -1 + 1 = 0
        // and stays whole. The full class name becomes the page URL.
        String simpleName = className.substring(className.lastIndexOf('.') + 1);
        trackPage(simpleName, className, null);
    }

    /**
     * 配置的点击事件：action 为发生的页面，event 为事件名
     */
    public void trackEvent(String event, String action, Map<String, String> keyVals) {
        gather.storeEvent(eventMaker.onAutoEventInfo(action, event, keyVals));
    }

    /**
     * 第一个页面记为启动，之后的页面带上前一页
     */
    public void trackPage(String pageName, String pageUrl, Map<String, String> params) {
        boolean first = lastPageUrl == null;
        gather.storeEvent(eventMaker.pageVisitInfo(first, pageName, pageUrl, lastPageUrl, params));
        // Updated only after the event is stored, so the event above carries the previous page and
        // the next call sees this one.
        lastPageUrl = pageUrl;
    }
}
