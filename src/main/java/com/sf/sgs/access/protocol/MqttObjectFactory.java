/*
 * Builds outgoing push-protocol objects from plain values: acknowledgements for a received
 * command, a connect acknowledgement, a proxy wrapper around another wire message, and a push
 * message with content. Each method constructs the object with the caller's id or the wrapped
 * message's id and then fills the remaining fields through setters. The returned object therefore
 * carries the same id as the request or wrapped message.
 */
package com.sf.sgs.access.protocol;

import com.sf.sgs.access.protocol.wire.MqttExpand;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAliasAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTagsAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushConfirmAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnectAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushGenChannelIdAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushStopAck;
import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;
import com.sf.sgs.access.protocol.wire.push.proxy.MqttPushProxy;

public class MqttObjectFactory {
    /**
     * Maps the command of the message being answered to its ack class. For example, CMD_PUSH_START
     * yields an MqttPushStartAck with the same messageId, return code and result JSON. Commands
     * not in the switch, such as CMD_PUSH_MESSAGE or any ack code, throw RuntimeException.
     */
    public static MqttPushRootAck createAck(long messageId, byte command, int return_code, String result_json) {
        MqttPushRootAck ack_obj;
        switch (command) {
            case MqttExpand.CMD_PUSH_CONFIRM:
                ack_obj = new MqttPushConfirmAck(messageId);
                break;
            case MqttExpand.CMD_PUSH_GEN_CHANNELID:
                ack_obj = new MqttPushGenChannelIdAck(messageId);
                break;
            case MqttExpand.CMD_PUSH_START:
                ack_obj = new MqttPushStartAck(messageId);
                break;
            case MqttExpand.CMD_PUSH_STOP:
                ack_obj = new MqttPushStopAck(messageId);
                break;
            case MqttExpand.CMD_PUSH_BIND_ALIAS:
                ack_obj = new MqttPushBindAliasAck(messageId);
                break;
            case MqttExpand.CMD_PUSH_BIND_TAGS:
                ack_obj = new MqttPushBindTagsAck(messageId);
                break;
            default:
                throw new RuntimeException("Unknow command type for ack :" + command);
        }
        ack_obj.setReturnCode(return_code);
        ack_obj.setResultJson(result_json);
        return ack_obj;
    }

    /**
     * Connect acknowledgements are built here because the connect command has no case in
     * createAck.
     */
    public static MqttPushConnectAck createMqttPushConnack(long messageId, int return_code, String result_json) {
        MqttPushConnectAck ack = new MqttPushConnectAck(messageId);
        ack.setReturnCode(return_code);
        ack.setResultJson(result_json);
        return ack;
    }

    /**
     * The proxy takes its id from the wrapped message, then records the target app, channel, host
     * and port alongside it.
     */
    public static MqttPushProxy createMqttPushProxy(int appId, String channelId, String host, int port, MqttWireMessage message) {
        MqttPushProxy proxy = new MqttPushProxy(message.getMessageId());
        proxy.setAppId(appId);
        proxy.setHost(host);
        proxy.setPort(port);
        proxy.setChannelId(channelId);
        proxy.setMessage(message);
        return proxy;
    }

    /**
     * The app id goes into the message's source field.
     */
    public static MqttPushMessage createMqttPushContentApp(long messageId, byte msg_type, int appId, String content) {
        MqttPushMessage msg = new MqttPushMessage(messageId);
        msg.setMessageType(msg_type);
        msg.setSource(appId);
        msg.setContent(content);
        return msg;
    }
}
