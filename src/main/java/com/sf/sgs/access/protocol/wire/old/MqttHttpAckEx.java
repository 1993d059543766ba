/*
 * HTTP acknowledgement whose result JSON uses a 4-byte length prefix in both directions, read with
 * byteToStringEx and written with stringToByteEx.
 */
package com.sf.sgs.access.protocol.wire.old;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class MqttHttpAckEx extends MqttAck{

	public static final long serialVersionUID = -8276729122378270225L;
	
	public MqttHttpAckEx(){
		super(CMD_HTTP_ACK_EX);
	}
	
	public MqttHttpAckEx(ByteBuffer buffer){
		super(CMD_HTTP_ACK_EX,buffer);
		
		resultJson = byteToStringEx(buffer);
	}
	
	
	@Override
	public byte[] encodeExpandPayload() {
		// Joins the empty ack payload with resultJson behind an int length. A null resultJson
		// yields an empty payload.
		byte[] result = encodeExpanAckPayload();
		byte[] payload = stringToByteEx(resultJson);
		ByteBuffer buffer = ByteBuffer.allocate(result.length + payload.length);
		buffer.put(result);
		buffer.put(payload);
		((Buffer) buffer).flip();
		return buffer.array();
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
