/*
 * Decodes an HTTP acknowledgement whose result JSON follows the parent's fields as a
 * 2-byte-prefixed string. Its own encode hooks add no bytes.
 */
package com.sf.sgs.access.protocol.wire.old;

import java.nio.ByteBuffer;

public class MqttHttpAck extends MqttAck{

	public static final long serialVersionUID = -1777351833659912150L;
	
	public MqttHttpAck(){
		super(CMD_HTTP_ACK);
	}
	
	public MqttHttpAck(ByteBuffer buffer){
		super(CMD_HTTP_ACK,buffer);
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
