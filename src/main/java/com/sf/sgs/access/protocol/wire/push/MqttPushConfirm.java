/*
 * Carries a confirmation listing message ids as one string, on the shared expand base with an
 * empty variable header. Version 1 sends only messageIds, and any other version sends appId,
 * channelId and messageIds in that order. The buffer constructor branches the same way, so encoder
 * and decoder must be edited together.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.base.MqttExpandRoot;

import java.nio.ByteBuffer;

public class MqttPushConfirm extends MqttExpandRoot {

	public static final long serialVersionUID = 7742139174621124493L;

	public int appId;

	public String channelId;

	public String messageIds;

	public MqttPushConfirm() {
		super(CMD_PUSH_CONFIRM);
	}

	@Override
	public byte[] encodeExpandPayload() {
		// Version 1 omits appId and channelId, so a decoded version 1 confirm has appId 0 and
		// channelId null.
		if (version == 0x01) {
			return objectsToByte(messageIds);
		} else {
			return objectsToByte(appId, channelId, messageIds);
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

	public String getMessageIds() {
		return messageIds;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setMessageIds(String messageIds) {
		this.messageIds = messageIds;
	}

	public MqttPushConfirm(long messageId) {
		super(CMD_PUSH_CONFIRM, messageId);
	}

	public MqttPushConfirm(ByteBuffer buffer) {
		super(CMD_PUSH_CONFIRM, buffer);
		// The check uses the version left by the super constructor; appId is a 4-byte int
		// preceding both strings.
		if (version == 1) {
			messageIds = byteToString(buffer);
		} else {
			appId = buffer.getInt();
			channelId = byteToString(buffer);
			messageIds = byteToString(buffer);
		}
	}

}
