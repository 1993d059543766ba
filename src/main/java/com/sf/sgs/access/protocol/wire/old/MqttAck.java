/*
 * Adds a return code and a result string to expand messages. The variable header is the return
 * code byte followed by the subclass's ack header. The payload is the subclass's ack payload
 * followed by resultJson with a 2-byte length prefix.
 */
package com.sf.sgs.access.protocol.wire.old;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class MqttAck extends MqttExpand {

	public static final long serialVersionUID = 8364879380926084205L;

	public int returnCode;
	public String resultJson;

	public MqttAck(int command) {
		super(command);
	}

	public abstract byte[] encodeExpanAckPayload();

	public abstract byte[] encodeExpandAckVariableHeader();

	@Override
	public byte[] encodeExpandPayload() {

		byte[] ackPayload = encodeExpanAckPayload();
		byte[] varhead = stringToByte(resultJson);

		ByteBuffer buffer = ByteBuffer.allocate(ackPayload.length + varhead.length);
		buffer.put(ackPayload);
		buffer.put(varhead);
		((Buffer) buffer).flip();

		return buffer.array();
	}

	@Override
	public byte[] encodeExpandVariableHeader() {

		byte[] ackVarHead = encodeExpandAckVariableHeader();

		ByteBuffer buffer = ByteBuffer.allocate(1 + ackVarHead.length);
		buffer.put((byte) returnCode);
		buffer.put(ackVarHead);
		((Buffer) buffer).flip();

		return buffer.array();
	}

	/**
	 * Reads the 8-byte message id, then the return code as a signed byte, so a code of 200 comes
	 * back as -56.
	 */
	public MqttAck(int command, ByteBuffer buffer) {
		super(command, buffer.getLong());
		this.returnCode = buffer.get();
	}

	public String getResultJson() {
		return resultJson;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setResultJson(String resultJson) {
		this.resultJson = resultJson;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
}
