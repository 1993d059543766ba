/*
 * Acknowledges the confirm command; it adds no fields and passes its command code, with a message
 * id or a buffer, to the ack base.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

public class MqttPushConfirmAck extends MqttPushRootAck {

	public static final long serialVersionUID = -4944333876419892153L;
	
	public MqttPushConfirmAck(long messageId) {
		super(CMD_PUSH_CONFIRM_ACK, messageId);
	}

	public MqttPushConfirmAck(ByteBuffer buffer) {
		super(CMD_PUSH_CONFIRM_ACK, buffer);
	}

}
