/*
 * Carries a pushed message with one layout for every version: messageType byte and source int in
 * the variable header, and the content string in the payload. The buffer constructor reads the
 * byte, the int and then the string, matching the encode order, so all three must change together.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttExpandRoot;

import java.nio.ByteBuffer;

public class MqttPushMessage extends MqttExpandRoot {

	public static final long serialVersionUID = 1344412986999565162L;

	public byte messageType;

	public int source;

	public String content;

	public MqttPushMessage() {
		super(CMD_PUSH_MESSAGE);
	}

	@Override
	public byte[] encodeExpandPayload() {
		return objectsToByte(content);
	}

	@Override
	public byte[] encodeExpandVariableHeader() {
		return objectsToByte(messageType, source);
	}

	public String getContent() {
		return content;
	}

	public byte getMessageType() {
		return messageType;
	}

	public int getSource() {
		return source;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMessageType(byte messageType) {
		this.messageType = messageType;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public MqttPushMessage(long messageId) {
		super(CMD_PUSH_MESSAGE, messageId);
	}

	public MqttPushMessage(ByteBuffer buffer) {
		super(CMD_PUSH_MESSAGE, buffer);
		// One type byte plus a 4-byte source int come before the content string.
		this.messageType = buffer.get();
		this.source = buffer.getInt();
		this.content = byteToString(buffer);
	}

}
