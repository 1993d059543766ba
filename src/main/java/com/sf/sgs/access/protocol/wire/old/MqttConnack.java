/*
 * Carries a connection acknowledgement. The variable header is the single byte 1; the payload is
 * the return code byte and then the result with a 2-byte length prefix, and a null result leaves
 * only the code.
 */
package com.sf.sgs.access.protocol.wire.old;

import com.sf.sgs.access.protocol.MqttException;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An on-the-wire representation of an MQTT CONNACK.
 */
public class MqttConnack extends MqttWireMessage {

	public static final long serialVersionUID = 4594321118972168245L;

	public int returnCode;

	public String result;

	public MqttConnack() {
		super(MESSAGE_TYPE_CONNACK);
	}

	/**
	 * Skips the constant header byte first; result is null when nothing follows the code.
	 */
	public MqttConnack(ByteBuffer buffer) throws MqttException {
		super(MESSAGE_TYPE_CONNACK);
		buffer.get();
		this.returnCode = buffer.get();
		this.result = byteToString(buffer);
	}

	@Override
	public byte[] encodePayload() {

		byte[] varvead = stringToByte(result);

		ByteBuffer buffer = ByteBuffer.allocate(1 + varvead.length);

		buffer.put((byte) returnCode);

		buffer.put(varvead);
		((Buffer) buffer).flip();

		return buffer.array();
	}

	@Override
	public byte[] encodeVariableHeader() throws MqttException {
		return new byte[] {1};
	}

	/**
	 * Returns the variable header and payload without the type byte and length that encode adds.
	 */
	public byte[] doEncode() {
		byte[] varhead = encodeVariableHeader();
		byte[] payload = encodePayload();

		ByteBuffer buffer = ByteBuffer.allocate(varhead.length + payload.length);

		buffer.put(varhead);
		buffer.put(payload);

		((Buffer) buffer).flip();

		return buffer.array();
	}

	public String getResult() {
		return result;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
}
