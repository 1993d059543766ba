/*
 * Carries a command message whose action string goes in the variable header and whose content
 * string goes in the payload, with no version-dependent fields. The buffer constructor reads
 * action and then content, in the order the two encode methods list them, so all three change
 * together.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttExpandRoot;

import java.nio.ByteBuffer;

public class MqttPushCmd extends MqttExpandRoot {

	public static final long serialVersionUID = -2499416080388247215L;

	public String action;

	public String content;

	public MqttPushCmd() {
		super(CMD_PUSH_CMD);
	}

	@Override
	public byte[] encodeExpandPayload() {
		return objectsToByte(content);
	}

	@Override
	public byte[] encodeExpandVariableHeader() {
		return objectsToByte(action);
	}

	public String getAction() {
		return action;
	}

	public String getContent() {
		return content;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public MqttPushCmd(long messageId) {
		super(CMD_PUSH_CMD, messageId);
	}

	public MqttPushCmd(ByteBuffer buffer) {
		super(CMD_PUSH_CMD, buffer);
		this.action = byteToString(buffer);
		this.content = byteToString(buffer);
	}

}
