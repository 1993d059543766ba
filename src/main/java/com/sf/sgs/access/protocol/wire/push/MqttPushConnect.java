/*
 * Builds and parses the connect message. It extends the wire base directly, not the expand base,
 * so it keeps its own version byte, which defaults to 1. The variable header holds version, appId,
 * deviceType, messageId and channelId, and the payload holds publicKey, validateKeyMsg and json.
 * The buffer constructor reads all eight fields in exactly that order, so adding or moving a field
 * means changing encodeVariableHeader, encodePayload and that constructor together.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.MqttException;
import com.sf.sgs.access.protocol.wire.MqttExpand;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;

import java.nio.ByteBuffer;

public class MqttPushConnect extends MqttWireMessage {

	public static final long serialVersionUID = 8762514949449240748L;

	public int appId;

	public String channelId;

	public byte deviceType;

	public byte version = 1;

	public String publicKey;

	public String validateKeyMsg;

	public String json;

	public MqttPushConnect() {
		super(MESSAGE_TYPE_CONNECT);
		// Outgoing connects take a fresh id from MqttExpand.nextMessageId(); decoded ones take it
		// from the buffer instead.
		this.messageId = MqttExpand.nextMessageId();
	}

	@Override
	public byte[] encodePayload() {
		return objectsToByte(publicKey, validateKeyMsg, json);
	}

	@Override
	public byte[] encodeVariableHeader() throws MqttException {
		return objectsToByte(version, appId, deviceType, messageId,channelId);
	}

	public int getAppId() {
		return appId;
	}

	public String getChannelId() {
		return channelId;
	}

	public byte getDeviceType() {
		return deviceType;
	}

	public String getJson() {
		return json;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public String getValidateKeyMsg() {
		return validateKeyMsg;
	}

	public byte getVersion() {
		return version;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setDeviceType(byte deviceType) {
		this.deviceType = deviceType;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public void setValidateKeyMsg(String validateKeyMsg) {
		this.validateKeyMsg = validateKeyMsg;
	}

	public void setVersion(byte version) {
		this.version = version;
	}

	public MqttPushConnect(ByteBuffer buffer) {
		super(MESSAGE_TYPE_CONNECT);
		// The fixed-width fields come first (1 + 4 + 1 + 8 = 14 bytes), followed by four strings.
		this.version = buffer.get();
		this.appId = buffer.getInt();
		this.deviceType = buffer.get();
		this.messageId = buffer.getLong();
		this.channelId = byteToString(buffer);
		this.publicKey = byteToString(buffer);
		this.validateKeyMsg = byteToString(buffer);
		this.json = byteToString(buffer);
	}

}
