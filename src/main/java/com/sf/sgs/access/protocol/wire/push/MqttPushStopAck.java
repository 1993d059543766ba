/*
 * Acknowledges the stop command; it adds no fields and passes its command code, with a message id
 * or buffer, to the ack base.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

public class MqttPushStopAck extends MqttPushRootAck {

	public static final long serialVersionUID = 3148038939015368484L;
	
	public MqttPushStopAck(long messageId) {
		super(CMD_PUSH_STOP_ACK, messageId);
	}

	public MqttPushStopAck(ByteBuffer buffer) {
		super(CMD_PUSH_STOP_ACK, buffer);
	}

}
