/*
 * Carries a stop command whose only fields, appId and channelId, go in the payload. The variable
 * header is always empty, and version 1 sends no payload.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.base.MqttExpandRoot;

import java.nio.ByteBuffer;

public class MqttPushStop extends MqttExpandRoot {

	public static final long serialVersionUID = 1398583799352129976L;

	public int appId;

	public String channelId;

	public MqttPushStop() {
		super(CMD_PUSH_STOP);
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

	public MqttPushStop(long messageId) {
		super(CMD_PUSH_STOP, messageId);
	}

	public MqttPushStop(ByteBuffer buffer) {
		super(CMD_PUSH_STOP, buffer);
		// Decoding reads the two fields only when the version is exactly 2, while encoding writes
		// them for any version other than 1; otherwise they stay at 0 and null.
		if(version == 0x02) {
			appId = buffer.getInt();
			channelId = byteToString(buffer);
		}
	}

}
