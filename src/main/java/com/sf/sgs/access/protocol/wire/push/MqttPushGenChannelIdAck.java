/*
 * Acknowledges the channel id request; it adds no fields and passes its command code, with a
 * message id or a received buffer, to the ack base.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

public class MqttPushGenChannelIdAck extends MqttPushRootAck {

	public static final long serialVersionUID = 5111225462111903127L;
	
	public MqttPushGenChannelIdAck(long messageId) {
		super(CMD_PUSH_GEN_CHANNELID_ACK, messageId);
	}

	public MqttPushGenChannelIdAck(ByteBuffer buffer) {
		super(CMD_PUSH_GEN_CHANNELID_ACK, buffer);
	}

}
