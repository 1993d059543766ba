/*
 * Acknowledges the alias bind command; it adds no fields and passes its command code, with a
 * message id or a received buffer, to the ack base.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

public class MqttPushBindAliasAck extends MqttPushRootAck {

	public static final long serialVersionUID = 6417983956070134639L;
	
	public MqttPushBindAliasAck(long messageId) {
		super(CMD_PUSH_BIND_ALIAS_ACK, messageId);
	}

	public MqttPushBindAliasAck(ByteBuffer buffer) {
		super(CMD_PUSH_BIND_ALIAS_ACK, buffer);
	}

}
