/*
 * Works like MqttAck, but adds a version string and gives the result a 4-byte prefix. The variable
 * header is mqver, reset to v1 on each encode and sent with a 2-byte prefix, then the return code
 * byte, then the subclass ack header. The payload is the ack payload followed by resultJson,
 * written by stringToByteEx.
 */
package com.sf.sgs.access.protocol.wire.old;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class MqttAckEx extends MqttExpand {

	public static final long serialVersionUID = 3604474160939523967L;

	public static String v1 = "1";

	public int returnCode;
	public String resultJson;

	public MqttAckEx(int command) {
		super(command);
	}

	public abstract byte[] encodeExpanAckdPayload();

	public abstract byte[] encodeExpandAckVariableHeader();

	@Override
	public byte[] encodeExpandPayload() {

		byte[] ackPayload = encodeExpanAckdPayload();
		byte[] varhead = stringToByteEx(resultJson);

		ByteBuffer buffer = ByteBuffer.allocate(ackPayload.length + varhead.length);
		buffer.put(ackPayload);
		buffer.put(varhead);
		((Buffer) buffer).flip();

		return buffer.array();
	}

	@Override
	public byte[] encodeExpandVariableHeader() {

		mqver = v1;
		byte[] ackVarHead = encodeExpandAckVariableHeader();
		byte[] mqverbytes = stringToByte(mqver);

		ByteBuffer buffer = ByteBuffer.allocate(1 + mqverbytes.length + ackVarHead.length);
		buffer.put(mqverbytes);

		buffer.put((byte) returnCode);
		buffer.put(ackVarHead);
		((Buffer) buffer).flip();

		return buffer.array();
	}

	/**
	 * Reads the message id, mqver, the return code and then resultJson with a 4-byte prefix, each
	 * one directly after the one before.
	 */
	public MqttAckEx(int command, ByteBuffer buffer) {
		super(command, buffer.getLong());
		this.mqver = byteToString(buffer);
		this.returnCode = buffer.get();
		this.resultJson = byteToStringEx(buffer);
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
