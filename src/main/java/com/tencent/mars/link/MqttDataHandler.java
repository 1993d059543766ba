/*
 * Handles decoded MQTT messages for the push layer. Acks are checked for a return code.
 * TcpConstants.getErrorMessage maps a non-zero code to either a plain reconnect or a switch to a
 * server address taken from the ack's JSON. Push messages are dispatched by message type to
 * listener callbacks, server confirmation, SDK config notices or a reconnect. They are handled
 * only once ConfirmLogic is initialised.
 */
package com.tencent.mars.link;

import com.sf.db.ConfirmLogic;
import com.sf.db.push.PushMsgBean;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnectAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;
import com.tencent.mars.xlog.SfLog;

import device.info.JsonUtil;
import app.tcp.push.link.PushCallbacks;
import app.tcp.push.link.PushMessageHandler;
import app.tcp.push.link.TcpTaskManager;
import app.push.mqtt.request.ChannelIdRequest;
import tcp.error.TcpConstants;
import app.util2.StringUtil;

import java.util.Map;

public class MqttDataHandler implements PushMessageHandler {
    public static final String TAG = "CMqttDataHandler";
    public final PushCallbacks tcpRecvPushListener;
    public final TcpTaskManager tcpTaskManager;


    public MqttDataHandler(PushCallbacks tcpRecvPushListener, TcpTaskManager tcpTaskManager) {

        this.tcpRecvPushListener = tcpRecvPushListener;
        this.tcpTaskManager = tcpTaskManager;
    }

    /**
     * A MqttPushRootAck with return code 0 is ignored. A MqttPushConnectAck always goes to
     * handleResult whatever its code. Any other message type does nothing.
     */
    public void handleCResponse(MqttWireMessage mqWireMessage) {
        if (mqWireMessage instanceof MqttPushRootAck) {
            System.out.println("handleCResponse returnCode = " + ((MqttPushRootAck) mqWireMessage).getReturnCode() + " json =" + ((MqttPushRootAck) mqWireMessage).getResultJson());
            if (((MqttPushRootAck) mqWireMessage).getReturnCode() == 0) {//业务无异常
                return;
            }
            //重连，换ip
            handleResult(((MqttPushRootAck) mqWireMessage).getReturnCode(), ((MqttPushRootAck) mqWireMessage).getResultJson());

        } else if (mqWireMessage instanceof MqttPushConnectAck) {
            //重连，换ip
            handleResult(((MqttPushConnectAck) mqWireMessage).getReturnCode(), ((MqttPushConnectAck) mqWireMessage).getResultJson());
        }
    }

    /**
     * getErrorMessage writes a category into errorCode[0]: 0 triggers a reconnect, 1 switches
     * hosts from resultJson, and any other value does nothing. The return value is always -1.
     */
    public int handleResult(int returnCode, String resultJson) {
        SfLog.e(TAG, "returnCode:%d; resultJson:%s", returnCode, resultJson);
        int[] errorCode = new int[1];
        TcpConstants.getErrorMessage(returnCode, errorCode);
        if (errorCode[0] == 0) {
            tcpTaskManager.reConnect();
        } else if (errorCode[0] == 1) {
            changeIps(resultJson);
        }
        SfLog.e(TAG, "appErrorCode:%d; errorMsg:%s", -1, "");
        return -1;
    }


    private void changeIps(String resultJson) {
        if (!StringUtil.isEmpty(resultJson)) {
            try {
                Map<String, String> map = JsonUtil.jsonToMap(resultJson);
                // parseBoolean is true only for the text "true", ignoring case; a missing key
                // gives null and therefore false.
                if (Boolean.parseBoolean(map.get("success"))) {
                    // Prefixing "" turns a missing value into the text "null" rather than a null
                    // reference.
                    String obj = "" + map.get("obj");
                    Map<String, String> mapTemp = JsonUtil.jsonToMap(obj);
                    String ip = "" + mapTemp.get("ip");
                    // The port is parsed as a double and truncated, so both "8080" and "8080.0"
                    // give 8080.
                    int port = (int) Double.parseDouble(mapTemp.get("port"));
                    System.out.println("ip = " + ip);
                    System.out.println("port = " + port);
                    // The host is stored as "ip:port", e.g. h and 8080 give "h:8080". reConn(true)
                    // then rebuilds the profile from this config.
                    tcpTaskManager.getConfig().setHost(ip + ":" + port);
                    tcpTaskManager.reConn(true);

                }
                SfLog.e(TAG, "change ips:%s", resultJson);
            } catch (Exception e) {
                SfLog.e(TAG, e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handlePushMessage(MqttPushMessage pushMessage) {
        // When ConfirmLogic is not initialised, every push message is dropped with only a log
        // line.
        if (ConfirmLogic.INSTANCE.isInit()) {


            if (pushMessage.getMessageType() == PushMsgBean.MSG_TYPE_PUSH_CONFIRM) {
                // Deduplicates confirmable pushes by messageId. The id is recorded only when a
                // listener exists, right before delivery, so a repeat of the same id is filtered.
                if (ConfirmLogic.INSTANCE.isSend(pushMessage.getMessageId())) {
                    SfLog.d(TAG, "app已经确认messageId=" + pushMessage.getMessageId() + " 过滤到不再发送给APP");
                    return;
                }
                if (tcpRecvPushListener != null) {
                    ConfirmLogic.INSTANCE.addHadSend(pushMessage.getMessageId());
                    tcpRecvPushListener.onAliasMessage(pushMessage);
                }
            } else if (pushMessage.getMessageType() == PushMsgBean.MSG_TYPE_PUSH_NO_CONFIRM) {

                if (tcpRecvPushListener != null) {
                    tcpRecvPushListener.onTagMessage(pushMessage);
                }
            } else if (pushMessage.getMessageType() == PushMsgBean.MSG_TYPE_CONFIG_CONFIRM) {

                // Config messages that need confirmation are confirmed to the server first, with
                // false as the flag, and then their content is handled.
                if (tcpTaskManager != null) {
                    tcpTaskManager.confirmMessage(pushMessage.getMessageId(), false);
                }
                handleSdkConfirmMsg(pushMessage);
            } else if (pushMessage.getMessageType() == PushMsgBean.MSG_TYPE_CONFIG_NO_CONFIRM) {

                handleSdkConfirmMsg(pushMessage);
            } else if (pushMessage.getMessageType() == PushMsgBean.MSG_TYPE_SDK_RECONN) {

                //服务端通知重新连接
                if (tcpTaskManager != null) {
                    tcpTaskManager.reConnect();
                }
            }
        } else {
            SfLog.d(TAG, "pushMsgDao==null");
        }
    }

    /**
     * The content is JSON with "action" and "content". For "alias-multi", the channelId nested in
     * content is compared with the local one. An empty local id stops here, and a different id
     * raises the multi-device notice. A matching id falls through to the "ym-upd" check, which
     * then does not match. "ym-upd" raises the domain-update notice, and other actions are
     * ignored.
     */
    private void handleSdkConfirmMsg(MqttPushMessage pushMessage) {
        Map<String, String> map = JsonUtil.jsonToMap(pushMessage.getContent());
        String action = "" + map.get("action");
        String content = "" + map.get("content");
        SfLog.e("action:%s; content:%s", action, content);
        if ("alias-multi".equals(action)) {
            //多设备绑定通知
            String channelId = "" + String.valueOf(JsonUtil.jsonToMap(content).get("channelId"));
            if (StringUtil.isEmpty(ChannelIdRequest.getInstance().getChannelId())) {
                return;
            } else if (!ChannelIdRequest.getInstance().getChannelId().equals(channelId)) {
                onAliasRebeatBindNotice();
                return;
            }
        }

        if ("ym-upd".equals(action)) {
            onYmUpdNotice();
            return;
        }
    }

    private void onAliasRebeatBindNotice() {
        if (tcpRecvPushListener != null) {
            tcpRecvPushListener.onAliasMultiNotice();
        }
    }

    private void onYmUpdNotice() {
        if (tcpRecvPushListener != null) {
            tcpRecvPushListener.onUpdateDomainNotice();
        }
    }
}
