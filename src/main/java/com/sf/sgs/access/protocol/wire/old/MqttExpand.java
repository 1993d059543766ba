/*
 * Base for expand messages, which all share frame type 0x0F and are told apart by a command byte.
 * The variable header is that command, the 8-byte messageId and the subclass's own header, and the
 * payload belongs wholly to the subclass. New messages take a fresh id from nextMessageId, while
 * decoded ones keep the id read from the wire.
 */
package com.sf.sgs.access.protocol.wire.old;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Random;

public abstract class MqttExpand extends MqttWireMessage {
	public static final long serialVersionUID = 2912870661057740276L;

	public static final byte CMD_REGISTER = 0x01;
	public static final byte CMD_REGISTER_ACK = 0x02;
	public static final byte CMD_GET_TOPIC = 0x03;
	public static final byte CMD_GET_TOPIC_ACK = 0x04;

	public static final byte CMD_GET_ALIASLIST = 0x05;
	public static final byte CMD_GET_ALIASLIST_ACK = 0x06;
	public static final byte CMD_PUBLISH = 0x07;
	public static final byte CMD_PUBLISH_ACK = 0x08;
	/**
	 * 获取用户状态
	 */
	public static final byte CMD_GET_STATUS = 0x09;
	/**
	 * 获取用户状态应答
	 */
	public static final byte CMD_GET_STATUS_ACK = 0x0A;

	public static final byte CMD_UP_SETTING_ACK = 0x65;// 101

	public static final byte CMD_UP_IP_LIST_ACK = 0x69;// 105

	public static final byte CMD_DEMO = 0x70;// 112

	/** HTTP服务 */
	public static final byte CMD_HTTP = 0x6C;// 108
	/** HTTP服务响应 */
	public static final byte CMD_HTTP_ACK = 0x6D;// 109
	/** HTTP服务 */
	public static final byte CMD_HTTP_EX = 0x76;// 118
	/** HTTP服务响应 */
	public static final byte CMD_HTTP_ACK_EX = 0x77;// 119
	/** 推送服务 */
	public static final byte CMD_PUSH = 0x75;// 117
	/** 推送服务 */
	public static final byte CMD_PUSH_ACK = 0x6B;// 107
	/** GPS 服务 */
	public static final byte CMD_GPS = 0x68;// 104
	/** 支持通讯 */
	public static final byte CMD_SUPPORT = 0x6F;// 111

	public static final byte CMD_CH_ENV_ACK = 0x67;// 103

	public static final byte CMD_IMAGE = 0x72;// 01110010 = 114

	public static final byte CMD_IMAGE_ACK = 0x73;// 01110011 = 115

	/**
	 * Written as a single byte, so only its low 8 bits reach the wire; each constant above fits in
	 * 0x01..0x77.
	 */
	public int command;

	public MqttExpand(int command) {
		super(MESSAGE_TYPE_EXPAND);
		this.command = command;
		this.messageId = nextMessageId();
	}

	// current time in the high bits, 23 random bits in the low bits
	public static synchronized long nextMessageId() {
		// The shift by 23 leaves the low bits zero for the OR. nextInt's exclusive bound keeps r
		// at most 0x7FFFFE, so it never reaches the time bits, and synchronized makes callers take
		// turns.
		long curr = System.currentTimeMillis();
		int r = new Random().nextInt(0x7FFFFF);
		long v = (curr << 23) | r;

		return v;
	}

	public abstract byte[] encodeExpandPayload();

	public abstract byte[] encodeExpandVariableHeader();

	@Override
	public byte[] encodePayload() {
		return encodeExpandPayload();
	}

	@Override
	public byte[] encodeVariableHeader() {
		byte[] byteExpanHead = encodeExpandVariableHeader();

		ByteBuffer buffer = ByteBuffer.allocate(1 + 8 + byteExpanHead.length);

		buffer.put((byte) command);
		buffer.putLong(messageId);
		buffer.put(byteExpanHead);

		((Buffer) buffer).flip();

		return buffer.array();
	}

	public int getCommand() {
		return command;
	}

	public void setCommand(int command) {
		this.command = command;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" command = ").append(command);
		return sb.toString();
	}

	/**
	 * Used when decoding: it takes the id from the wire instead of generating one.
	 */
	public MqttExpand(int command, long messageId) {
		super(MESSAGE_TYPE_EXPAND);
		this.command = command;
		this.messageId = messageId;
	}

}
