/*
 * Contract for handling one push message, with byte codes naming message categories: none, alias,
 * control, tag and link state.
 */
package app.tcp.push.link;

import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;

public interface PushMessageHandler {

    byte TYPE_NONE = 0;
    byte TYPE_ALIAS = 1;
    byte TYPE_CONTROL = 10;
    byte TYPE_TAG = 11;
    byte TYPE_LINK_STATE = 100;

    /**
     * 处理推送消息
     *
     * @param message
     */
    void handlePushMessage(MqttPushMessage message);
}
