/*
 * Encodes and decodes the framed messages of an MQTT-style protocol, and gives subclasses helpers
 * for the field formats they share. decode reads the first byte, whose high four bits pick the
 * message type. It then skips the variable-length remaining-length field, hands the rest of the
 * buffer to a type-specific creator or instance, and stamps the decode time. encode asks the
 * subclass for its variable header and payload, then adds one type byte and the encoded length of
 * those two parts in front of them. Strings travel as UTF-8 with a big-endian length prefix of 2
 * bytes, or of 4 bytes in the Ex variants.
 */
package com.sf.sgs.access.protocol.wire;

import com.sf.sgs.access.protocol.MqttException;
import com.sf.sgs.access.protocol.MqttPushFactory;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

public abstract class MqttWireMessage implements Serializable {

	public static final long serialVersionUID = -2199459032063763456L;

	public static final byte[] EMPTY_BYTE = new byte[0];

	public static final boolean IS_SERVER = false;

	public static final byte MESSAGE_TYPE_CONNECT = 0x01;
	public static final byte MESSAGE_TYPE_CONNACK = 0x02;
	public static final byte MESSAGE_TYPE_PUBACK = 0x04;
	public static final byte MESSAGE_TYPE_MONITOR = 0x08;
	public static final byte MESSAGE_TYPE_PINGREQ = 0x0C;
	public static final byte MESSAGE_TYPE_PINGRESP = 0x0D;
	public static final byte MESSAGE_TYPE_DISCONNECT = 0x0E;
	public static final byte MESSAGE_TYPE_EXPAND = 0x0F;

	/** 协议版本 */
	public static final byte VERSION = 0x01;
	/** 协议加强版本 */
	public static final byte VERSION2 = 0x02;

	public static final String STRING_ENCODING = "UTF-8";

	public byte type;
	public long messageId;
	public long decodeTime;

	public String traceId;

	public MqttWireMessage(final byte type) {
		super();
		this.type = type;
	}

	public abstract byte[] encodePayload();

	public abstract byte[] encodeVariableHeader();

	public static MqttWireMessage decode(byte[] bytes) throws MqttException {
		return decode(ByteBuffer.wrap(bytes));
	}

	public static MqttWireMessage decode(final ByteBuffer buffer) throws MqttException {
		// Masking with 0xFF before the shift keeps the type in 0..15; without it a first byte of
		// 0xF0 would sign-extend, shift to -1 and match no type instead of 15.
		int value = buffer.get() & 0xFF;
		byte typeCode = (byte) (value >> 4);

		// the remaining length is read but not needed here
		decodeDataLen(buffer);

		// Types with no branch below, such as PUBACK and DISCONNECT, leave this null, and null is
		// returned.
		MqttWireMessage message = null;
		if (typeCode == MESSAGE_TYPE_CONNECT) {
			message = MqttPushFactory.connect_creator.create(buffer);
		}
		else if (typeCode == MESSAGE_TYPE_CONNACK) {
			message = MqttPushFactory.connack_creator.create(buffer);
		}
		else if (typeCode == MESSAGE_TYPE_PINGREQ) {
			message = MqttPingReq.instance;
		}
		else if (typeCode == MESSAGE_TYPE_PINGRESP) {
			message = MqttPingResp.instance;
		}
		else if (typeCode == MESSAGE_TYPE_EXPAND) {
			message = decodeExpand(buffer);
		}
		else if (typeCode == MESSAGE_TYPE_MONITOR) {
			message = new MqttPushMonitor(buffer);
		}

		if (message != null) {
			message.setDecodeTime();
		}

		return message;
	}

	/**
	 * Each byte adds its low seven bits times 128 raised to its position, and a set high bit means
	 * another byte follows. For 0xC1 0x02 the first byte adds 65 and the second adds 2 * 128,
	 * giving 321. The buffer is left just after the length.
	 */
	public static long decodeDataLen(final ByteBuffer buffer) {
		long dataLen = 0;
		int multiplier = 1;
		int value;
		do {
			value = buffer.get() & 0xFF;
			dataLen += (value & 0x7F) * multiplier;
			multiplier *= 128;
		}
		while ((value & 0x80) != 0);
		return dataLen;
	}

	/**
	 * Emits seven bits at a time, least significant first, sets the high bit on every byte but the
	 * last, then trims the scratch array to the bytes used. 321 gives 65 | 0x80 = 0xC1 and then 2,
	 * so {0xC1, 0x02}; zero still yields the single byte {0x00}.
	 */
	public static byte[] encodeDataLen(long dataLen) {
		byte len = 0;
		byte[] rets = new byte[4];
		do {
			len++;
			byte digit = (byte) (dataLen % 128);
			dataLen /= 128;
			if (dataLen > 0) {
				digit |= 0x80;
			}
			rets[len - 1] = digit;
		}
		while (dataLen > 0 && len <= 4);
		byte[] real_rets = new byte[len];
		System.arraycopy(rets, 0, real_rets, 0, len);
		return real_rets;
	}

	/**
	 * The byte after the length is the sub-command, and the factory gets the buffer positioned
	 * just after it.
	 */
	public static MqttWireMessage decodeExpand(final ByteBuffer buffer) {
		MqttWireMessage message;
		byte command = buffer.get();

		message = MqttPushFactory.create(command, buffer);
		return message;
	}

	/**
	 * Writes a 2-byte big-endian length, then the UTF-8 bytes, so "ab" becomes {0, 2, 'a', 'b'}. A
	 * null string yields an empty array with no prefix at all, while an empty string yields {0,
	 * 0}.
	 */
	public byte[] stringToByte(String string) {
		if (string == null) {
			return EMPTY_BYTE;
		}
		byte[] bytes = null;
		try {
			bytes = string.getBytes(STRING_ENCODING);
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ByteBuffer buffer = ByteBuffer.allocate((bytes.length + 2));
		buffer.putShort((short) bytes.length);
		buffer.put(bytes);
		((Buffer) buffer).flip();
		return buffer.array();
	}

	public byte[] stringToByteEx(String string) {
		if (string == null) {
			return EMPTY_BYTE;
		}
		byte[] bytes = null;
		try {
			bytes = string.getBytes(STRING_ENCODING);
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ByteBuffer buffer = ByteBuffer.allocate((bytes.length + 4));
		buffer.putInt(bytes.length);
		buffer.put(bytes);
		((Buffer) buffer).flip();
		return buffer.array();
	}

	/**
	 * Reads the format stringToByte writes. It returns null only when the buffer is already
	 * exhausted, so a missing trailing string decodes as null.
	 */
	public String byteToString(final ByteBuffer buffer) {
		if (!buffer.hasRemaining()) {
			return null;
		}
		byte[] bytes = null;
		try {
			short len = buffer.getShort();
			// A prefix claiming more bytes than remain fails here, before any string bytes are
			// read.
			if (len > buffer.remaining()) {
				throw new BufferUnderflowException();
			}
			bytes = new byte[len];
			buffer.get(bytes);

			return new String(bytes, STRING_ENCODING);
		}
		catch (IOException e) {
			throw new MqttException(e);
		}
	}

	public String byteToStringEx(final ByteBuffer buffer) {
		if (!buffer.hasRemaining()) {
			return null;
		}
		byte[] bytes = null;
		try {
			// the length prefix is a 4-byte int here
			int len = buffer.getInt();
			if (len > buffer.remaining()) {
				throw new BufferUnderflowException();
			}
			bytes = new byte[len];
			buffer.get(bytes);

			return new String(bytes, STRING_ENCODING);
		}
		catch (IOException e) {
			throw new MqttException(e);
		}
	}

	/**
	 * The first byte holds the type in its high nibble with zero flags. The length field counts
	 * only the header and the payload, so type 0x02 with a 1-byte header and a 3-byte payload
	 * gives a 6-byte frame that starts 0x20, 0x04.
	 */
	public byte[] encode() throws Exception {

		byte[] byteVariableHeader = encodeVariableHeader();

		byte[] bytePayload = encodePayload();

		int byteType = getType() & 0xf;
		int typeAndFlags = (byteType << 4);

		byte[] lenBytes = encodeDataLen((byteVariableHeader.length + bytePayload.length));

		ByteBuffer buffer = ByteBuffer.allocate(1 + lenBytes.length + byteVariableHeader.length + bytePayload.length);

		buffer.put((byte) typeAndFlags);

		buffer.put(lenBytes);
		buffer.put(byteVariableHeader);
		buffer.put(bytePayload);
		((Buffer) buffer).flip();

		byte[] rets = buffer.array();

		return rets;
	}

	public long getDecodeTime() {
		return decodeTime;
	}

	public long getMessageId() {
		return messageId;
	}

	public byte getType() {
		return type;
	}

	public void setDecodeTime() {
		this.decodeTime = System.currentTimeMillis();
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	public void setDecodeTime(final long decodeTime) {
		this.decodeTime = decodeTime;
	}


	/**
	 * Joins the values in order: boxed numbers as big-endian fixed-size fields, strings (null is
	 * treated as "") with a 2-byte length prefix, and byte arrays raw with no length. The first
	 * pass sizes the buffer and queues each string's UTF-8 bytes, and the second pass polls them
	 * in the same order, so the two loops must agree on types. For (byte) 1, "ab", 5 the capacity
	 * is 1 + 4 + 4 = 9.
	 */
	public byte[] objectsToByte(final Object... values) {
		if (values == null || values.length == 0) {
			return EMPTY_BYTE;
		}
		else {
			int capacity = 0;
			Queue<byte[]> byteQueue = null;
			byte[] bytes;
			for (int i = 0, s = values.length; i < s; i++) {
				Object obj = values[i];
				if (obj == null) {
					obj = "";
				}
				if (obj instanceof Byte) {
					capacity += 1;
				}
				else if (obj instanceof Short) {
					capacity += 2;
				}
				else if (obj instanceof Integer) {
					capacity += 4;
				}
				else if (obj instanceof Float) {
					capacity += 4;
				}
				else if (obj instanceof Long) {
					capacity += 8;
				}
				else if (obj instanceof Double) {
					capacity += 8;
				}
				else if (obj instanceof String) {
					try {
						bytes = ((String) obj).getBytes(STRING_ENCODING);
						capacity += bytes.length;
						capacity += 2;
						if (byteQueue == null) {
							byteQueue = new LinkedList<byte[]>();
						}
						byteQueue.add(bytes);
					}
					catch (UnsupportedEncodingException e) {
						throw new RuntimeException(e);
					}
				}
				else if (obj instanceof byte[]) {
					capacity += ((byte[]) obj).length;
				}
				else {
					throw new IllegalArgumentException("unknow type : " + obj.getClass());
				}
			}
			ByteBuffer buffer = ByteBuffer.allocate(capacity);
			for (int i = 0, s = values.length; i < s; i++) {
				Object obj = values[i];
				if (obj == null) {
					obj = "";
				}
				if (obj instanceof Byte) {
					buffer.put(((Byte) obj).byteValue());
				}
				else if (obj instanceof Short) {
					buffer.putShort(((Short) obj).shortValue());
				}
				else if (obj instanceof Integer) {
					buffer.putInt(((Integer) obj).intValue());
				}
				else if (obj instanceof Float) {
					buffer.putFloat(((Float) obj).floatValue());
				}
				else if (obj instanceof Long) {
					buffer.putLong(((Long) obj).longValue());
				}
				else if (obj instanceof Double) {
					buffer.putDouble(((Double) obj).doubleValue());
				}
				else if (obj instanceof String) {
					bytes = byteQueue.poll();
					// More than 32767 UTF-8 bytes cannot fit the signed 2-byte prefix, so such a
					// string is rejected together with the message class name.
					if (bytes.length > Short.MAX_VALUE) {
						throw new RuntimeException("发送字符串长度超过限制:" + Short.MAX_VALUE + " < " + bytes.length
								+ '@' + this
								.getClass().getSimpleName());
					}
					buffer.putShort((short) bytes.length);
					buffer.put(bytes);
				}
				else if (obj instanceof byte[]) {
					bytes = (byte[]) obj;
					buffer.put(bytes);
				}
			}
			((Buffer) buffer).flip();
			return buffer.array();
		}
	}

	@Override
	public String toString() {
		return "IMMessage[type=" + typeStr() + "]";
	}

	public String typeStr() {
		switch (type) {
			case MESSAGE_TYPE_CONNECT:
				return "MESSAGE_TYPE_CONNECT";
			case MESSAGE_TYPE_CONNACK:
				return "MESSAGE_TYPE_CONNACK";
			case MESSAGE_TYPE_PUBACK:
				return "MESSAGE_TYPE_PUBACK";
			case MESSAGE_TYPE_MONITOR:
				return "MESSAGE_TYPE_MONITOR";
			case MESSAGE_TYPE_PINGREQ:
				return "MESSAGE_TYPE_PINGREQ";
			case MESSAGE_TYPE_PINGRESP:
				return "MESSAGE_TYPE_PINGRESP";
			case MESSAGE_TYPE_EXPAND:
				return "MESSAGE_TYPE_EXPAND";
		}
		return "UNKNOWN_TYPE";
	}
}
