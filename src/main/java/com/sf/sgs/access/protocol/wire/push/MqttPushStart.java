/*
 * Carries a start command whose only fields, appId and channelId, go in the payload. The variable
 * header is always empty, and version 1 sends an empty payload too.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.base.MqttExpandRoot;

import java.nio.ByteBuffer;

public class MqttPushStart extends MqttExpandRoot {

	public static final long serialVersionUID = -3889907767207611890L;

	public int appId;

	public String channelId;

	public MqttPushStart() {
		super(CMD_PUSH_START);
	}

	@Override
	public byte[] encodeExpandPayload() {
		if (version == 0x01) {
			return MqttWireMessage.EMPTY_BYTE;
		} else {
			return objectsToByte(appId, channelId);
		}
	}

	@Override
	public byte[] encodeExpandVariableHeader() {
		return MqttWireMessage.EMPTY_BYTE;
	}

	public int getAppId() {
		return appId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public MqttPushStart(long messageId) {
		super(CMD_PUSH_START, messageId);
	}

	public MqttPushStart(ByteBuffer buffer) {
		super(CMD_PUSH_START, buffer);
		// Decoding reads appId and channelId only when the version is exactly 2, while encoding
		// writes them for any version other than 1; otherwise they keep their defaults, 0 and
		// null.
		if(version == 0x02) {
			appId = buffer.getInt();
			channelId = byteToString(buffer);
		}
	}

}
