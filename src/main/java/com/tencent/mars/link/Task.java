/*
 * Base for one MQTT request/response exchange. A subclass builds the request in onPreEncode, and
 * the onCreate*Request methods stamp a command id, derive seq from the request's message id and
 * store the encoded bytes in data. Every result ends in onTaskEnd: onRspSuccess passes the
 * response with errors 0 and 0, and onRspFail passes a null response with the given codes.
 * Priorities are plain ints, where a lower number means higher priority, as the HIGHEST and LOWEST
 * aliases show.
 */
package com.tencent.mars.link;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.tencent.mars.xlog.SfLog;

public abstract class Task<REQ extends MqttWireMessage, RSP extends MqttWireMessage> {
    public static final String TAG = "MqttWireMessage";
    public static final int CMD_ID_PUSH = 0;
    public static final int CMD_ID_REQUEST = 1;
    public static final int CMD_ID_IDENTIFY = 2;
    public static final int CMD_ID_NOOP = 6;

    public static final int ETASK_PRIORITY_0 = 0;
    public static final int ETASK_PRIORITY_1 = 1;
    public static final int ETASK_PRIORITY_2 = 2;
    public static final int ETASK_PRIORITY_3 = 3;
    public static final int ETASK_PRIORITY_4 = 4;
    public static final int ETASK_PRIORITY_5 = 5;

    public static final int ETASK_PRIORITY_HIGHEST = ETASK_PRIORITY_0;
    public static final int ETASK_PRIORITY_NORMAL = ETASK_PRIORITY_3;
    public static final int ETASK_PRIORITY_LOWEST = ETASK_PRIORITY_5;

    public boolean sendOnly;
    public int totalTimeout;
    /**
     * Defaults to -1; here it is only stored and returned.
     */
    public int retryCount = -1;
    public int priority = ETASK_PRIORITY_NORMAL;

    public int cmdId;
    /**
     * Set by the onCreate methods from the request's message id, and used as the key in
     * ReadWriteMapper.
     */
    public int seq;
    /**
     * Encoded request bytes. If encode throws, this keeps its earlier value, which is null on a
     * fresh task.
     */
    public byte[] data;

    public int serverProcessCost;


    public static int getTaskIdByMessageId(MqttWireMessage request)
    {
        long messageId = request.getMessageId();
        // Casting to int keeps only the low 32 bits, and abs then drops the sign. For example,
        // message id 4294967303 (2^32 + 7) gives 7, and -7 also gives 7, so different ids can
        // share one task id.
        int taskId=Math.abs((int)messageId);
        SfLog.i(TAG,"getTaskIdByMessageId messageId:[%s]>>taskId:[%s], message:%s",messageId,taskId,request);
        return taskId;
    }


    public int getTotalTimeout() {
        return totalTimeout;
    }

    public void setTotalTimeout(int totalTimeout) {
        this.totalTimeout = totalTimeout;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isSendOnly() {
        return sendOnly;
    }

    public void setSendOnly(boolean sendOnly) {
        this.sendOnly = sendOnly;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getSeq() {
        return seq;
    }

    public int getCmdId() {
        return cmdId;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Must return the request to send; a null return makes every onCreate method throw.
     */
    public abstract REQ onPreEncode();

    public void onCreateIdentifyRequest() {
        REQ req = onPreEncode();

        if (null == req) {
            throw new RuntimeException("request is null!");
        }
        cmdId = Task.CMD_ID_IDENTIFY;
        seq = getTaskIdByMessageId(req);
        try {
            // An encode failure is only printed, so the caller still sees the previous data.
            data = req.encode();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreateNoopRequest() {
        REQ req = onPreEncode();

        if (null == req) {
            throw new RuntimeException("request is null!");
        }
        cmdId = Task.CMD_ID_NOOP;
        seq = getTaskIdByMessageId(req);

        try {
            data = req.encode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreateNormalRequest() {
        REQ req = onPreEncode();

        if (null == req) {
            throw new RuntimeException("request is null!");
        }
        cmdId = Task.CMD_ID_REQUEST;

        seq = getTaskIdByMessageId(req);
        try {
            data = req.encode();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the task with no response and the given error type and code.
     */
    public void onRspFail(int errType, int errCode) {
        SfLog.d(TAG, "onRspSuccess errType:%s errCode:%s", errType, errCode);
        onTaskEnd(null, errType, errCode);
    }

    public void onRspSuccess(RSP rsp) {
        SfLog.d(TAG, "onRspSuccess");
        onTaskEnd(rsp, 0, 0);
    }

    /**
     * Only logs by default; subclasses override it to act on the result.
     */
    public void onTaskEnd(RSP rsp, int errType, int errCode) {
        SfLog.d(TAG, "onTaskEnd errType:%s errCode:%s response:%s",errType, errCode, rsp + "");
    }

    public int getServerProcessCost() {
        return serverProcessCost;
    }

    public void setServerProcessCost(int serverProcessCost) {
        this.serverProcessCost = serverProcessCost;
    }

    @Override
    public String toString() {
        return "Task{" +
                "cmdId=" + cmdId +
                ", seq=" + seq +
                '}';
    }
}
