/*
 * Acknowledges the start resend command; it adds no fields and passes its command code, with a
 * message id or a received buffer, to the ack base.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

public class MqttPushStartResendAck extends MqttPushRootAck {

	public static final long serialVersionUID = -7824149113891698199L;
	
	public MqttPushStartResendAck(long messageId) {
		super(CMD_PUSH_START_RESEND_ACK, messageId);
	}

	public MqttPushStartResendAck(ByteBuffer buffer) {
		super(CMD_PUSH_START_RESEND_ACK, buffer);
	}

}
