/*
 * Builds and parses the connect reply. It extends the wire base with its own version byte, which
 * defaults to 2. The variable header is version and messageId; the payload is returnCode, then
 * channelId unless the version is 1, then resultJson. The buffer constructor reads the version
 * first so it can pick the payload layout.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.MqttException;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;

import java.nio.ByteBuffer;

public class MqttPushConnectAck extends MqttWireMessage {

	public static final long serialVersionUID = 4594321118972168245L;

	public byte version = 2;

	public int returnCode;

	public String channelId;

	public String resultJson;
	
	/**
	 * The id is stored as given rather than generated.
	 */
	public MqttPushConnectAck(long messageId) {
		super(MESSAGE_TYPE_CONNACK);
		this.messageId = messageId;
	}

	@Override
	public byte[] encodePayload() {
		// With version 1, channelId is not sent even if it is set, and decoding such a reply
		// leaves it null.
		if (version == 0x01) {
			return objectsToByte(returnCode, resultJson);
		} else {
			return objectsToByte(returnCode, channelId, resultJson);
		}
	}

	@Override
	public byte[] encodeVariableHeader() throws MqttException {
		return objectsToByte(version, messageId);
	}

	public String getChannelId() {
		return channelId;
	}

	public String getResultJson() {
		return resultJson;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public byte getVersion() {
		return version;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setResultJson(String resultJson) {
		this.resultJson = resultJson;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public void setVersion(byte version) {
		this.version = version;
	}

	public MqttPushConnectAck(ByteBuffer buffer) throws MqttException {
		super(MESSAGE_TYPE_CONNACK);
		this.version = buffer.get();
		this.messageId = buffer.getLong();
		// The version byte, long id and int code take 1 + 8 + 4 = 13 bytes before any string.
		this.returnCode = buffer.getInt();
		if (version == 1) {
			this.resultJson = byteToString(buffer);
		} else {
			this.channelId = byteToString(buffer);
			this.resultJson = byteToString(buffer);
		}
	}

}
