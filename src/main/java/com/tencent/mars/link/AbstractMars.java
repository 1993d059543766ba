/*
 * Bridges the Mars STN native callbacks to this push client's TaskManager and MQTT decoder. The
 * constructor registers this object as the StnLogic and StnLogicExt callback and builds the
 * ServerProfile from the config. It then has MarsDefault start Mars and the long link, and only
 * after that creates the TaskManager and decoder. On the way out, Mars asks req2Buf for a task's
 * bytes, and the noop hook yields a connect packet before MQTT is up and a heartbeat after. On the
 * way in, onLongLinkUnPack decodes raw bytes and hands the message to the TaskManager. Subclasses
 * supply the connect and heartbeat tasks and the MQTT state, and may override the identify and
 * TCP-event hooks.
 */
package com.tencent.mars.link;

import android.content.Context;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.tencent.mars.Mars;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.stn.StnLogicExt;
import com.tencent.mars.xlog.SfLog;

import app.tcp.push.PushConfig;
import app.tcp.push.link.MqttDecoder;

import java.io.ByteArrayOutputStream;
import java.util.regex.Pattern;

public abstract class AbstractMars implements StnLogic.ICallBack, PushRecvListener, StnLogicExt.ICallBack {
    public static final String TAG = "AbstractMars";
    public final Context context;
    public final PushConfig config;//链接服务地址
    public final TaskManager taskManager;//长连接管理封装类
    public final MqttDecoder decodeHandle;//Mqtt 解码类
    public ServerProfile profile;
    public Pattern ipPattern = Pattern.compile("(\\d*\\.){3}\\d*");


    /**
     * 构造函数
     *
     * @param context
     * @param config
     */
    public AbstractMars(Context context, PushConfig config) {
        this.config = config;
        this.context = context;

        // Both callbacks are registered before MarsDefault.init starts the long link, so the first
        // native events already reach this object.
        StnLogic.setCallBack(this);
        StnLogicExt.setCallBack(this);
        // 创建 ServerProfile 实例
        this.profile = config.toServerProfile();
        MarsDefault.getInstance().init(context, profile);
        taskManager = new TaskManager(this);
        decodeHandle = new MqttDecoder();

    }

    public PushConfig getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns no addresses for the host.
     */
    @Override
    public synchronized String[] onNewDns(String host) {
        return null;
    }

    @Override
    public void onPush(int cmdid, byte[] data) {
        SfLog.d(TAG, "req2Buf cmdid=%s", cmdid);

    }

    @Override
    public boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect) {
        SfLog.d(TAG, "req2Buf taskID=%s", taskID);
        taskManager.onWriteNormal(taskID, reqBuffer);
        return true;
    }

    @Override
    public int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect) {
        SfLog.d(TAG, "buf2Resp write taskID=%s ", taskID);
        return StnLogic.RESP_FAIL_HANDLE_NORMAL;
    }

    @Override
    public int onTaskEnd(int taskID, Object userContext, int errType, int errCode) {
        // Passes the task's end result, errType and errCode, to taskManager so it can report
        // success or failure for that taskID.
        taskManager.onReadEnd(taskID, errType, errCode);//回调成功失败
        return 0;
    }

    @Override
    public void requestDoSync() {
        SfLog.d(TAG, "requestDoSync");
    }


    @Override
    public String[] requestNetCheckShortLinkHosts() {
        return new String[0];
    }


    @Override
    public void reportConnectInfo(int status, int longlinkstatus) {
        SfLog.d(TAG, "reportConnectInfo  status%s,longlinkstatus:%s", status, longlinkstatus);
        // Only longlinkstatus 4 counts as connected; every other value, including intermediate
        // states, calls onTcpConnecFail.
        if (longlinkstatus == 4)//连接上
            onTcpConnectSuccess();
        else
            onTcpConnecFail();

    }

    @Override
    public int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID) {
        Task task = getIdentifyTask();
        if (task != null) {
            SfLog.d(TAG, "getLongLinkIdentifyCheckBuffer  taskId:%s", task.getSeq());
            taskManager.onWriteIdentify(task, identifyReqBuf, reqRespCmdID);
            return StnLogic.ECHECK_NOW;
        } else {
            SfLog.d(TAG, "getLongLinkIdentifyCheckBuffer  task is null");
            return StnLogic.ECHECK_NEVER;
        }

    }

    @Override
    public boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer) {
        SfLog.d(TAG, "onLongLinkIdentifyResp  call");
        return true;
    }

    @Override
    public boolean makesureAuthed() {
        return false;
    }

    @Override
    public boolean isLogoned() {
        return false;
    }

    //解包 isSuccess 判断是否成功，bodyLen 包体长度
    @Override
    public void onLongLinkUnPack(byte[] body, StnLogicExt.NetMsgXpHeader xpHeader) {
        if (body == null || body.length == 0) {
            xpHeader.isSuccess = false;
            return;
        }
        // One-element out-parameter: decode stores the number of bytes it consumed in len[0],
        // which becomes bodyLen.
        int[] len = new int[1];

        MqttWireMessage msg = decodeHandle.decode(body, len);
        xpHeader.bodyLen = len[0];
        SfLog.d(TAG, "onLongLinkUnPack  pack len:%s", xpHeader.bodyLen);

        if (msg != null) {
            xpHeader.isSuccess = true;
            taskManager.onRead(msg, xpHeader);
        } else {
            SfLog.e(TAG, "onLongLinkUnPack  fail data ");
            // On a failed decode, bodyLen is reset to 0 so no partial length from decode is
            // reported.
            xpHeader.isSuccess = false;
            xpHeader.bodyLen = 0;
        }

        return;
    }

    @Override
    public byte[] longlinkNoopReqBody() {
        boolean isConnected = isMqttConnected();
        Task task;
        SfLog.d(TAG, "longlinkNoopReqBody isConnected:%s", isConnected);
        if (!isConnected) {
            task = getConnTask();/*连接认证*/
        } else {
            task = getHeartbeatTask();
            SfLog.d(TAG, "longlinkNoopReqBody send  heartbeat pack task:%s", task.toString());
        }
        SfLog.d(TAG, "longlinkNoopReqBody send  %s task:%s", isConnected ? "heartbeat pack" : "conn pack", task.toString());
        byte[] bytes = taskManager.onWriteNoopBuffer(task);
        if (bytes != null) {
            SfLog.d(TAG, "longlinkNoopReqBody bytes size:%d", bytes.length);
            return bytes;
        } else {
            SfLog.d(TAG, "longlinkNoopReqBody bytes size:0");
        }

        return new byte[0];
    }

    @Override
    public void trafficData(int send, int recv) {
        SfLog.d(TAG, "trafficData  send%s,recv:%s", send, recv);
    }

    @Override
    public void reportTaskProfile(String taskProfile) {

    }

    /**
     * Sending goes through taskManager rather than straight to StnLogic.
     */
    public void send(Task task) {
        taskManager.send(task);
    }

    /**
     * 构建connect task
     *
     * @return
     */
    public abstract Task getConnTask();

    /**
     * 构建heartbeat task
     *
     * @return
     */
    public abstract Task getHeartbeatTask();

    /**
     * MQTT 是否已连接
     *
     * @return
     */

    public abstract boolean isMqttConnected();

    /**
     * 身份验证，网络组件调用
     *
     * @return
     */

    public Task getIdentifyTask() {
        return null;
    }

    /**
     * tcp 物理链接成功
     */
    public void onTcpConnectSuccess() {

    }

    /**
     * tcp 物理链接失败
     */
    public void onTcpConnecFail() {

    }


    public void onDestroy() {
        SfLog.d(TAG, "mars service native destroying");
        Mars.onDestroy();
    }

    /**
     * With isReset, the profile is rebuilt from config, which picks up a host set through setHost,
     * the new address list is pushed to STN and STN is reset. In both cases pending tasks are
     * redone.
     */
    public void reConn(boolean isReset) {
        if (isReset) {
            this.profile = config.toServerProfile();
            StnLogicExt.setLonglinkSvrAddrList(profile.longLinkHosts(), new int[]{profile.port()}, profile.longLinkDebugHost());//设置长连接地址、端口号、调试 Host。
            StnLogic.reset();
        }
        StnLogic.redoTask();
    }

}
