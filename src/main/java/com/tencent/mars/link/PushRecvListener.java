/*
 * Callback with one method that receives each decoded MqttPushMessage.
 */
package com.tencent.mars.link;

import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;

/**
 * Receives the push messages decoded from the long link.
 */
public interface PushRecvListener {

    void onRecvPush(MqttPushMessage message);
}
