/*
 * Acknowledgement for a push disconnect, reusing the shared ack base's versioned return-code and
 * result layout under its own command code.
 */
package com.sf.sgs.access.protocol.wire.push.proxy;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

public class MqttPushDisconnectAck extends MqttPushRootAck
{
    public static final long serialVersionUID = 3980691861758753374L;

    public MqttPushDisconnectAck(long messageId)
    {
        super(CMD_PUSH_DISCONNECT_ACK, messageId);
    }

    public MqttPushDisconnectAck(ByteBuffer buffer)
    {
        super(CMD_PUSH_DISCONNECT_ACK, buffer);
    }
}
