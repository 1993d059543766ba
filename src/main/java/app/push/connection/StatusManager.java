/*
 * Remembers the last requested alias, tags and start or stop intent, so that retry can replay them
 * on the PushController. Each record method clears the conflicting state. Recording an alias or
 * tags clears both push flags, and recording a stop clears the alias and tags. retry sends the
 * alias, then the tags, then at most one of start or stop. Example: recordAlias("a") and then
 * recordPushStart(true) makes retry bind "a" and then start. The reverse order clears the start
 * flag, so retry only binds "a".
 */
package app.push.connection;

import app.tcp.push.PushController;
import app.util2.LogUtil;
import app.util2.StringUtil;

public class StatusManager {

    public final PushController pushSession;

    public String lastAlias;
    public String lastTags;
    public boolean isPushStart;
    public boolean isPushStop;


    public StatusManager(PushController pushSession) {
        this.pushSession = pushSession;
    }

    /**
     * retry
     */
    public void retry() {
        LogUtil.debug("StatusManager.retry，如果失败重试 lastAlias=" + lastAlias + " lastTags=" + lastTags + " isPushStartRequest=" + isPushStart + " isPushStopRequest=" + isPushStop);
        if (!StringUtil.isEmpty(lastAlias)) {
            // Replays pass no callback, so the outcome of a replay is not reported to a caller.
            pushSession.bindAlias(lastAlias, null);
        }
        if (!StringUtil.isEmpty(lastTags)) {
            pushSession.bindTags(lastTags, null);
        }
        // Start is checked first. The record methods never leave both flags true.
        if (isPushStart) {
            pushSession.startPush(null);
        }
        else if (isPushStop) {
            pushSession.stopPush(null);
        }

    }

    /**
     * 记录别名绑定信息
     */
    public void recordAlias(String alias) {
        this.lastAlias = alias;
        this.isPushStart = false;
        this.isPushStop = false;
    }

    /**
     * 记录推送开始标志
     */
    public void recordPushStart(boolean value) {
        this.isPushStart = value;
        this.isPushStop = false;
    }

    /**
     * 记录推送关闭标志
     */
    public void recordPushStop(boolean value) {
        // After a stop, retry resends only the stop, because the alias and tags are dropped here.
        this.isPushStop = value;
        this.isPushStart = false;
        this.lastAlias = null;
        this.lastTags = null;
    }

    /**
     * 记录标签绑定信息
     */
    public void recordTags(String tags) {
        this.lastTags = tags;
        this.isPushStop = false;
        this.isPushStart = false;
    }


}
