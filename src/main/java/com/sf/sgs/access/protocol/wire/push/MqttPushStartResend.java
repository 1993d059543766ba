/*
 * Carries a start resend command whose only fields, appId and channelId, go in the payload. The
 * variable header is always empty, and version 1 leaves the payload empty as well. The buffer
 * constructor reads those fields back only for version 2.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.base.MqttExpandRoot;

import java.nio.ByteBuffer;

/**
 * START RESEND 消息
 */
public class MqttPushStartResend extends MqttExpandRoot {

	public static final long serialVersionUID = 5664486868655735540L;

	public int appId;

	public String channelId;

	public MqttPushStartResend() {
		super(CMD_PUSH_START_RESEND);
	}

	@Override
	public byte[] encodeExpandPayload() {
		// For version 1 nothing is written, so appId and channelId set on the object are not sent.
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

	public MqttPushStartResend(long messageId) {
		super(CMD_PUSH_START_RESEND, messageId);
	}

	public MqttPushStartResend(ByteBuffer buffer) {
		super(CMD_PUSH_START_RESEND, buffer);
		// Only version exactly 2 reads the 4-byte appId and the channelId string; any other
		// version leaves them at 0 and null.
		if(version == 0x02) {
			appId = buffer.getInt();
			channelId = byteToString(buffer);
		}
	}

}
