/*
 * Enum singleton that records push-message delivery and confirmation state through one shared
 * PushMsgDao, which init creates from a context and app key. Every method except init and isInit
 * calls pushMsgDao without a null check, so init must run first, and isInit reports whether it
 * has. The methods that write records are synchronized on the single instance: addHadSend, isSend,
 * updateAppHadRecv and updateSuccess.
 */
package com.sf.db;

import android.content.Context;

import db.push.PushMsgDao;
import com.tencent.mars.xlog.SfLog;

/**
 * 确定业务逻辑
 */
public enum ConfirmLogic {

    INSTANCE; //单例
    public static final String TAG = "ConfirmLogic";
    /**
     * Stays null until init runs; all delivery and confirmation calls go through this one DAO.
     */
    public PushMsgDao pushMsgDao;

    public synchronized void addHadSend(long messageId) {
        pushMsgDao.insertRecord(messageId, true, PushMsgDao.MsgRecord.STATUS_NONE);
        SfLog.d(TAG, "send to app messageId:%s", messageId);
    }

    /**
     * 查询数据库中未收到确认的消息状态
     *
     * @return 状态列表,可能为null
     */
    public String[] getConfirmFailList() {
        String[] result = null;
        int size;
        String[] statuses = pushMsgDao.pollPendingStatuses();
        // A null from the DAO is returned as null, not as an empty array, so callers must check
        // for null; only the logged size is set to 0.
        if (statuses == null) {
            size = 0;
        } else {
            size = statuses.length;
            result = statuses;
        }
        SfLog.d(TAG, "heartbeat dataSyn.size:%s", size);
        return result;
    }

    public void init(Context mContext, String appKey) {
        // Only the first call creates the DAO; a later call with a different appKey keeps the
        // first one.
        if (pushMsgDao == null) {
            pushMsgDao = new PushMsgDao(mContext, appKey);
        }
    }

    public boolean isAppRecv(long messageId) {
        return pushMsgDao.hasUnconfirmedApp(messageId);
    }

    public boolean isInit() {
        return pushMsgDao != null;
    }

    //检查sdkitem是否插入
    public boolean isSdkRecv(long messageId) {
        return pushMsgDao.hasNonAppMessage(messageId);
    }

    public synchronized boolean isSend(long messageId) {
        long l = pushMsgDao.purgeUnconfirmed();
        boolean r = pushMsgDao.markAndCheckApp(messageId);
        SfLog.d(TAG, "check isSend And Del SendTimeOut count:%s, isSend:%s", l, r);
        return r;
    }

    public synchronized void updateAppHadRecv(Long messageAndNumber, boolean isApp) {
        SfLog.d(TAG, "update app had recv messageId:%s,isApp:%s", messageAndNumber, isApp);
        pushMsgDao.updateStatus(messageAndNumber, isApp, PushMsgDao.MsgRecord.STATUS_PENDING);
    }

    //更新确认结果,status为3表示成功
    public synchronized void updateSuccess(long messageIdServer, int status) {
        SfLog.d(TAG, "update confirm Success messageIdServer:%s,status:%s", messageIdServer, status);
        // Status 3 becomes true for the DAO's boolean argument and any other status becomes false,
        // with STATUS_DONE in both cases.
        pushMsgDao.updateStatus(messageIdServer, 3 == status, PushMsgDao.MsgRecord.STATUS_DONE);
    }
}
