/*
 * Carries a request to bind an alias, built on the shared expand base. The two encode methods and
 * the buffer constructor must agree on field order. Version 1 sends only the alias, and any other
 * version sends appId, channelId and alias in that order. The variable header is always empty.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.base.MqttExpandRoot;

import java.nio.ByteBuffer;

public class MqttPushBindAlias extends MqttExpandRoot {

	public static final long serialVersionUID = -2793239287422116381L;

	public int appId;

	public String channelId;

	public String alias;

	public MqttPushBindAlias() {
		super(CMD_PUSH_BIND_ALIAS);
	}

	@Override
	public byte[] encodeExpandPayload() {
		// Version 1 leaves appId and channelId off the wire, so a decoded version 1 message keeps
		// appId at 0 and channelId at null.
		if (version == 0x01) {
			return objectsToByte(alias);
		} else {
			return objectsToByte(appId, channelId, alias);
		}
	}

	@Override
	public byte[] encodeExpandVariableHeader() {
		return MqttWireMessage.EMPTY_BYTE;
	}

	public String getAlias() {
		return alias;
	}

	public int getAppId() {
		return appId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public MqttPushBindAlias(long messageId) {
		super(CMD_PUSH_BIND_ALIAS, messageId);
	}

	public MqttPushBindAlias(ByteBuffer buffer) {
		super(CMD_PUSH_BIND_ALIAS, buffer);
		// The version test runs after super(CMD_PUSH_BIND_ALIAS, buffer), so it sees whatever
		// version that call set; appId is read as a fixed 4-byte int ahead of the two strings.
		if (version == 1) {
			alias = byteToString(buffer);
		} else {
			appId = buffer.getInt();
			channelId = byteToString(buffer);
			alias = byteToString(buffer);
		}
	}

}
