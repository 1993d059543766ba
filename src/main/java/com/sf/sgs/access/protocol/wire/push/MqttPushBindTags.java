/*
 * Carries a request to bind tags, held as a single string, built on the shared expand base with an
 * empty variable header. Version 1 sends only tags, and any other version sends appId, channelId
 * and tags. The buffer constructor must read the fields in that same order.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.base.MqttExpandRoot;

import java.nio.ByteBuffer;

public class MqttPushBindTags extends MqttExpandRoot {

	public static final long serialVersionUID = -1270701396167549466L;

	public int appId;

	public String channelId;

	public String tags;

	public MqttPushBindTags() {
		super(CMD_PUSH_BIND_TAGS);
	}

	@Override
	public byte[] encodeExpandPayload() {
		// For version 1, appId and channelId are not written, so after decoding they remain 0 and
		// null.
		if (version == 0x01) {
			return objectsToByte(tags);
		} else {
			return objectsToByte(appId, channelId, tags);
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

	public String getTags() {
		return tags;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public MqttPushBindTags(long messageId) {
		super(CMD_PUSH_BIND_TAGS, messageId);
	}

	public MqttPushBindTags(ByteBuffer buffer) {
		super(CMD_PUSH_BIND_TAGS, buffer);
		// The branch mirrors encodeExpandPayload; appId is a 4-byte int read before the two
		// strings.
		if (version == 1) {
			tags = byteToString(buffer);
		} else {
			appId = buffer.getInt();
			channelId = byteToString(buffer);
			tags = byteToString(buffer);
		}
	}

}
