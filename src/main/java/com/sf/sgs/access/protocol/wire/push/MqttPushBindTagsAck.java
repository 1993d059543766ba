/*
 * Acknowledges the tag bind command; it adds no fields and hands its command code, with a message
 * id or a buffer, to the ack base.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

public class MqttPushBindTagsAck extends MqttPushRootAck {

	public static final long serialVersionUID = -3077398932335648107L;
	
	public MqttPushBindTagsAck(long messageId) {
		super(CMD_PUSH_BIND_TAGS_ACK, messageId);
	}

	public MqttPushBindTagsAck(ByteBuffer buffer) {
		super(CMD_PUSH_BIND_TAGS_ACK, buffer);
	}

}
