/*
 * Turns push-link events into in-app broadcasts. Acks for start, stop, alias binding and tag
 * binding become a PushResponseBean sent on one response action. Incoming alias and tag messages
 * and the alias-multi and domain-update notices become a PushMsgBean on the push action, and
 * connect results go out on a network action with Code and ErrMsg extras. Every send is limited to
 * one package with setPackage and is skipped when context is null. A null ack always means failure
 * with code -1 and "time out".
 */
package app.tcp.push.link;

import android.content.Context;
import android.content.Intent;

import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAliasAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTagsAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushStopAck;
import com.tencent.mars.xlog.SfLog;

import app.tcp.push.context.AppContext;

public class BroadcastPushListener implements PushResultListener {

    public static final String TAG = "BroadcastImpl";
    public final Context context;

    public BroadcastPushListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStartPushAck(MqttPushStartAck ack) {
        // A null ack comes from the offline check or an error callback in TcpPushClient; its
        // bean's type is left unset, since only the non-null branch sets it.
        PushResponseBean bean = new PushResponseBean();
        if (ack == null) {
            bean.setSuccess(false);
            bean.setCode(-1);
            bean.setErrorMsg("time out");
        } else {
            bean.setType(PushResponseBean.TYPE_START);
            // Return code 0 means success; any other code is copied into the bean, with the ack's
            // result JSON as the error text.
            if (ack.getReturnCode() == 0) {
                bean.setSuccess(true);
            } else {
                bean.setSuccess(false);
                bean.setCode(ack.getReturnCode());
                bean.setErrorMsg(ack.getResultJson());
            }
        }
        sendResponseBroadcast(bean);
    }

    @Override
    public void onStopPushAck(MqttPushStopAck ack) {
        PushResponseBean bean = new PushResponseBean();
        if (ack == null) {
            bean.setSuccess(false);
            bean.setCode(-1);
            bean.setErrorMsg("time out");
        } else {
            bean.setType(PushResponseBean.TYPE_STOP);
            if (ack.getReturnCode() == 0) {
                bean.setSuccess(true);
            } else {
                bean.setSuccess(false);
                bean.setCode(ack.getReturnCode());
                bean.setErrorMsg(ack.getResultJson());
            }
        }

        sendResponseBroadcast(bean);
    }

    @Override
    public void onNetworkEvent(int code, String errMsg) {
        // Network events use their own action and carry the raw code: 10000 for a connect success,
        // otherwise the code from the connect failure.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com_sf_tcp_network_action");
        intent.putExtra("Code", code);
        intent.putExtra("ErrMsg", errMsg);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onBindAliasAck(MqttPushBindAliasAck ack) {
        PushResponseBean bean = new PushResponseBean();
        if (ack == null) {
            bean.setSuccess(false);
            bean.setCode(-1);
            bean.setErrorMsg("time out");
        } else {
            bean.setType(PushResponseBean.TYPE_BIND_ALIAS);
            if (ack.getReturnCode() == 0) {
                bean.setSuccess(true);
            } else {
                bean.setSuccess(false);
                bean.setCode(ack.getReturnCode());
                bean.setErrorMsg(ack.getResultJson());
            }
        }
        sendResponseBroadcast(bean);
    }

    @Override
    public void onTagMessage(MqttPushMessage message) {
        // Tag messages are marked as needing no confirmation, unlike alias messages.
        PushMsgBean bean = new PushMsgBean();
        bean.setContent(message.getContent());
        bean.setMessageId(message.getMessageId());
        bean.setMessageType(PushMsgBean.MSG_TYPE_PUSH_NO_CONFIRM);
        bean.setIsNeedConfirm(false);
        sendPushMessageBroadcast(bean);
        SfLog.d(TAG, "发送标签消息messageId=" + bean.getMessageId() + " 给APPcontent=" + message.getContent());
    }

    @Override
    public void onBindTagsAck(MqttPushBindTagsAck ack) {
        PushResponseBean bean = new PushResponseBean();
        if (ack == null) {
            bean.setSuccess(false);
            bean.setCode(-1);
            bean.setErrorMsg("time out");
        } else {
            bean.setType(PushResponseBean.TYPE_BIND_TAG);
            if (ack.getReturnCode() == 0) {
                bean.setSuccess(true);
            } else {
                bean.setSuccess(false);
                bean.setCode(ack.getReturnCode());
                bean.setErrorMsg(ack.getResultJson());
            }
        }
        sendResponseBroadcast(bean);
    }

    @Override
    public void onAliasMessage(MqttPushMessage message) {
        // Alias messages are flagged for confirmation and keep their source; the message id set
        // here is the value confirmMessage takes back.
        PushMsgBean bean = new PushMsgBean();
        bean.setContent(message.getContent());
        bean.setMessageId(message.getMessageId());
        bean.setIsNeedConfirm(true);
        bean.setSource(message.getSource());
        bean.setMessageType(PushMsgBean.MSG_TYPE_PUSH_CONFIRM);
        sendPushMessageBroadcast(bean);
        SfLog.d(TAG, "发送别名消息messageId=" + bean.getMessageId() + " 给APPcontent=" + message.getContent());
    }

    /**
     * 发送 消息内容
     *
     * @param pushMsgBean
     */
    private void sendPushMessageBroadcast(PushMsgBean pushMsgBean) {
        // Checks this.context but takes the target package from AppContext's static context, so
        // AppContext.setContext must have run before any push message is broadcast.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com_sf_tcp_push_action");
        intent.putExtra("result", pushMsgBean);
        intent.setPackage(AppContext.getContext().getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 发送 消息响应
     *
     * @param responseBean
     */
    private void sendResponseBroadcast(PushResponseBean responseBean) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com_sf_tcp_push_response_action");
        // All four ack kinds share this action and the push_response extra, and the bean's type
        // tells them apart.
        intent.putExtra("push_response", responseBean);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public void sendAliasMultiBroadcast() {
        if (context == null) {
            return;
        }
        PushMsgBean pushMsgBean = new PushMsgBean();
        // Type 101 tells the receiver the alias was bound on another channel; 102 that the domains
        // were updated, and neither carries content.
        pushMsgBean.setMessageType(PushMsgBean.MSG_TYPE_ALIAS_MULTI);
        sendPushMessageBroadcast(pushMsgBean);
    }

    public void sendUpdateDomainBroadcast() {
        if (context == null) {
            return;
        }
        PushMsgBean pushMsgBean = new PushMsgBean();
        pushMsgBean.setMessageType(PushMsgBean.MSG_TYPE_UPDATE_DOMAIN);
        sendPushMessageBroadcast(pushMsgBean);
    }
}
