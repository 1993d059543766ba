/*
 * Acknowledges the start command; it adds no fields and passes its command code, with a message id
 * or buffer, to the ack base.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

public class MqttPushStartAck extends MqttPushRootAck {

	public static final long serialVersionUID = -6453621411291485789L;
	
	public MqttPushStartAck(long messageId) {
		super(CMD_PUSH_START_ACK, messageId);
	}

	public MqttPushStartAck(ByteBuffer buffer) {
		super(CMD_PUSH_START_ACK, buffer);
	}

}
