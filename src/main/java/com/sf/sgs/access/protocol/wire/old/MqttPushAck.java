/*
 * One ack class serves three expand commands in decodeExpand, so the caller passes the command
 * byte as the message type. The result JSON follows the parent's fields as a 2-byte-prefixed
 * string.
 */
package com.sf.sgs.access.protocol.wire.old;

import java.nio.ByteBuffer;

public class MqttPushAck extends MqttAck{

	public static final long serialVersionUID = 8501971574395636080L;

	public MqttPushAck(int messageType) {
		super(messageType);
	}
	
	public MqttPushAck(int messageType,ByteBuffer buffer){
		super(messageType,buffer);
		resultJson = byteToString(buffer);
	}

	
	@Override
	public byte[] encodeExpanAckPayload() {
		return new byte[0];
	}
	@Override
	public byte[] encodeExpandAckVariableHeader() {
		return new byte[0];
	}

}
