/*
 * Routes MQTT messages between the network layer and pending tasks. send hands a task to the
 * writer, and onWriteNormal later copies its bytes out by seq from ReadWriteMapper. Identify and
 * noop tasks are held in single fields rather than the map. onRead sorts each incoming message
 * into push, heartbeat, mapped response, noop, identify or unmatched, and fills the given xphead
 * with seq, command id and success. onReadEnd removes a failed task and reports the error to it.
 */
package com.tencent.mars.link;

import com.sf.sgs.access.protocol.wire.MqttPingResp;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.tencent.mars.stn.StnLogicExt;
import com.tencent.mars.xlog.SfLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class TaskManager {
    public static final String TAG = "TaskManager";
    public final MqttReader reader;
    public final MqttWriter writer;
    public final ReadWriteMapper readWriteMapper;
    public final PushRecvListener pushRecvListener;

    /**
     * Last noop written; the first response checked against it clears it, whether or not the seq
     * matches.
     */
    public Task noopTask;
    /**
     * Pending identify task; while it is set, onWriteIdentify writes nothing.
     */
    public Task taskIdentify;

    public TaskManager(PushRecvListener pushRecvListener) {
        this.pushRecvListener = pushRecvListener;
        this.readWriteMapper = new ReadWriteMapper();
        this.writer = new MqttWriter(this);
        this.reader = new MqttReader(this);
    }

    private boolean checkIsIdentifyRequest(int taskId, MqttWireMessage response) {
        Task idIdentifyTask = taskIdentify;
        // Cleared before the seq comparison, so a mismatching response also drops the pending
        // identify task.
        taskIdentify = null;
        if (null != idIdentifyTask && taskId == idIdentifyTask.getSeq()) {
            reader.onIdentifyResponse(idIdentifyTask, response);
            return true;
        }
        return false;
    }

    private synchronized boolean checkIsNoopRequest(int taskId, MqttWireMessage response) {
        Task noopTask = this.noopTask;
        this.noopTask = null;
        if (null != noopTask && taskId == noopTask.getSeq()) {
            reader.onNoopResponse(noopTask, response);
            return true;
        }
        return false;
    }

    //interface protocol
    public void onRead(MqttWireMessage datagram, StnLogicExt.NetMsgXpHeader xphead) {
        if (datagram instanceof MqttPushMessage) {
            SfLog.d(TAG, "onRead  recv push data:%s",datagram);
            reader.onReadPush((MqttPushMessage) datagram);
            // 0 matches Task.CMD_ID_PUSH; push messages never touch the task map.
            xphead.cmdid = 0;
            xphead.isSuccess = true;
            return;
        }

        if (datagram instanceof MqttPingResp) {
            SfLog.d(TAG, "onRead  recv heartbeat data:%s",datagram);
            xphead.cmdid = 6;
            xphead.isSuccess = true;
            xphead.seq = 0;
            // A ping response is matched with seq 0 rather than by its message id.
            checkIsNoopRequest(0, datagram);
            return;
        }

        int taskId = Task.getTaskIdByMessageId(datagram);
        Task task = readWriteMapper.getTaskByTaskId(taskId);
        SfLog.d(TAG, "onRead taskId:%s", taskId);

        // Defaults assume a normal request (cmd 1) with seq equal to the derived id; the later
        // branches only override cmdid.
        xphead.seq = taskId;
        xphead.cmdid = 1;
        xphead.isSuccess = true;
        if (null != task) {
            SfLog.d(TAG, "onRead recvId:%s succ", taskId);
            xphead.cmdid = task.getCmdId();

            reader.onResponse(task, datagram);
            return;
        }

        // Checked after the map and before identify. A message that matches neither clears both
        // noopTask and taskIdentify on its way to the push fallback.
        if (checkIsNoopRequest(taskId, datagram)) {
            xphead.cmdid = 6;
            SfLog.e(TAG, "onRead  recv noop data:%s taskId:%s",datagram, taskId);
            return;
        }

        if (checkIsIdentifyRequest(taskId, datagram)) {
            xphead.cmdid = 2;
            SfLog.e(TAG, "onRead  recv idIdentify data:%s taskId:%s",datagram, taskId);
            return;
        }

        // Unmatched messages are reported as push (cmd 0) but still marked successful.
        xphead.cmdid = 0;
        SfLog.e(TAG, "onRead  recv push data:%s taskId:%s",datagram, taskId);
    }

    public void onReadEnd(int taskId, int errType, int errCode) {
        SfLog.i(TAG, "onReadEnd taskID:%d, errType:%d, errCode:%d", taskId, errType, errCode);
        // Only a task still in the map is failed. It is removed before onRspFail so it cannot be
        // matched again; an unknown id is only logged.
        Task task = readWriteMapper.getTaskByTaskId(taskId);
        if (null != task) {
            readWriteMapper.removeTaskByTaskId(task.getSeq());
            task.onRspFail(errType, errCode);
            SfLog.i(TAG, "onReadEnd error taskID:%d, errType:%d, errCode:%d", taskId, errType, errCode);
        } else {
            SfLog.i(TAG, "onReadEnd succ taskID:%d, errType:%d, errCode:%d", taskId, errType, errCode);
        }
    }

    //interface protocol
    public void onWriteIdentify(Task task, ByteArrayOutputStream dstStream, int[] cmdID) {
        try {
            // Only one identify may be outstanding. A second call writes nothing and leaves cmdID
            // untouched.
            if (null != taskIdentify)
                return;

            taskIdentify = task;
            taskIdentify.onCreateIdentifyRequest();
            dstStream.write(taskIdentify.getData());
            // The command id is handed back through the single-element array.
            cmdID[0] = taskIdentify.getCmdId();

            SfLog.i(TAG, "onWriteIdentify taskID:%d  cmdID:%d succ",taskIdentify.getSeq(), taskIdentify.getCmdId());
            SfLog.d(TAG, "send identify data:%s",taskIdentify);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //interface protocol
    public synchronized byte[] onWriteNoopBuffer(Task task) {
        // Replaces any earlier noop without checking; shares this manager's lock with
        // checkIsNoopRequest.
        noopTask = task;
        noopTask.onCreateNoopRequest();
        SfLog.d(TAG, "send noop data:%s",noopTask);
        return noopTask.getData();
    }

    //interface protocol
    public void onWriteNormal(int taskId, ByteArrayOutputStream dst) {
        SfLog.i(TAG, "onWriteNormal taskID:%d",taskId);
        // An id not in the map writes nothing to dst.
        Task task = readWriteMapper.getTaskByTaskId(taskId);

        if (null != task) {
            try {
                dst.write(task.getData());

                SfLog.i(TAG, "onWriteNormal taskID:%d  cmdID:%d succ",task.getSeq(), task.getCmdId());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void send(Task task) {
        // Delegates to the writer, which received this manager in the constructor.
        writer.write(task);
    }

}
