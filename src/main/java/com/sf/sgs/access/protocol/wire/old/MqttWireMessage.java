/*
 * Base of every message in this package. decode reads a type nibble and a variable-length size,
 * then builds the matching subclass from the rest of the buffer. encode does the reverse: it
 * frames the subclass's variable header and payload. Strings travel as UTF-8 behind a big-endian
 * length, 2 bytes for byteToString/stringToByte and 4 bytes for the Ex pair. Decoded messages get
 * a fresh trace id and decode time.
 */
package com.sf.sgs.access.protocol.wire.old;

import com.sf.sgs.access.protocol.MqttException;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * 
 * @description 总协议基类
 */
public abstract class MqttWireMessage implements Serializable {

	public static final long serialVersionUID = -2199459032063763456L;
	public static final boolean IS_SERVER = false;

	public static final byte MESSAGE_TYPE_CONNECT = 1;
	public static final byte MESSAGE_TYPE_CONNACK = 2;
	public static final byte MESSAGE_TYPE_PUBACK = 4;
	public static final byte MESSAGE_TYPE_PINGREQ = 12;
	public static final byte MESSAGE_TYPE_PINGRESP = 13;
	public static final byte MESSAGE_TYPE_DISCONNECT = 14;
	public static final byte MESSAGE_TYPE_EXPAND = 15;
	

	public static final String STRING_ENCODING = "UTF-8";



	// 协议类型
	public byte type;
	// 消息ID
	public long messageId;
	public long decodeTime;
	public String traceId;
	//mqtt版本号
	public String mqver;

	public MqttWireMessage(byte type) {
		this.type = type;
	}

	/**
	 * 
	 * 解析buffer成 Wiremessage对象；
	 */
	public static MqttWireMessage decode(ByteBuffer buffer) throws MqttException {
		MqttWireMessage result = null;
		// 读取第一个协议头
		byte hightData = buffer.get();
		// The type is in the high four bits, so a first byte of 0xF0 gives 15, an expand message.
		byte type = (byte) ((hightData & 0xFF) >> 4);
		// 读取后面的几位长度
		decodeDataLen(buffer);
		if (type == MESSAGE_TYPE_CONNECT) {
			result = new MqttConnect(buffer);
		} else if (type == MESSAGE_TYPE_CONNACK) {
			result = new MqttConnack(buffer);
		} else if (type == MESSAGE_TYPE_PINGREQ) {
			result = new MqttPingReq();
		} else if (type == MESSAGE_TYPE_PINGRESP) {
			result = new MqttPingResp();
		} else if (type == MESSAGE_TYPE_EXPAND) {
			result = decodeExpand(buffer);
		}
		// Any other type, including PUBACK and DISCONNECT, returns null without a trace id or
		// decode time, so callers must check for null.
		if (result != null) {
			result.setTraceId();
			result.setDecodeTime();
		}
		return result;
	}

	/**
	 * 
	 * 读取协议的包长度；
	 */
	public static long decodeDataLen(ByteBuffer buffer) {
		// Each byte supplies 7 bits, lowest group first, and a set high bit means another byte
		// follows. For example, 0xC1 0x02 decodes to 65 + 2 × 128 = 321.
		long result = 0l;
		byte temp;
		int pot = 1;
		do {
			temp = buffer.get();
			result += ((temp & 0x7F) * pot);
			pot *= 128;
		} while ((temp & 0x80) != 0);
		return result;
	}

	public static MqttWireMessage decodeExpand(ByteBuffer buffer) {
		// A second command byte selects the expand subclass. An unknown command returns null and
		// leaves its bytes unread.
		byte type = buffer.get();
		switch (type) {
		case MqttExpand.CMD_HTTP:
			return new MqttHttp(buffer);
		case MqttExpand.CMD_HTTP_EX:
			return new MqttHttpEx(buffer);
		case MqttExpand.CMD_HTTP_ACK:
			return new MqttHttpAck(buffer);
		case MqttExpand.CMD_HTTP_ACK_EX:
			return new MqttHttpAckEx(buffer);
		case MqttExpand.CMD_CH_ENV_ACK:
		case MqttExpand.CMD_UP_IP_LIST_ACK:
		case MqttExpand.CMD_PUSH_ACK:
            return new MqttPushAck(type,buffer);
		case MqttExpand.CMD_PUSH:
			return new MqttPush(buffer);
		case MqttExpand.CMD_SUPPORT:
			return new MqttSupport(buffer);
		}
		return null;
	}
	/**
	 * 
	 * 编码剩余协议包的大小；
	 */
	public static byte[] encodeDataLen(long dataLen) {
		// Inverse of decodeDataLen: 321 becomes 65 with the continuation bit (0xC1), then 2
		// (0x02). Zero still gives one 0x00 byte because the loop runs at least once.
		byte[] bits = new byte[4];
		int pos = 0;
		do {
			pos++;
			byte digit = (byte) (dataLen % 128);
			dataLen /= 128;
			if (dataLen > 0) {
				digit |= 0x80;
			}
			bits[pos - 1] = digit;
		} while (dataLen > 0 && pos <= 4);

		byte[] result = new byte[pos];
		System.arraycopy(bits, 0, result, 0, pos);
		return result;
	}

	public String byteToString(ByteBuffer buffer) {
		// An exhausted buffer is read as a field that was never written, as with a null string
		// that encoded to zero bytes, so null is returned.
		if (!buffer.hasRemaining()) {
			return null;
		}
		try {
			// The prefix is a signed short, so lengths above 32767 read as negative and readLength
			// rejects them.
			byte[] stringB = new byte[readLength(buffer, buffer.getShort())];
			buffer.get(stringB);
			return new String(stringB, STRING_ENCODING);
		} catch (IOException e) {
			// MqttException must be unchecked, since this method declares no exceptions.
			throw new MqttException(e);
		}
	}
	public String byteToStringEx(ByteBuffer buffer) {
		if (!buffer.hasRemaining()) {
			return null;
		}
		try {
			byte[] stringB = new byte[readLength(buffer, buffer.getInt())];
			buffer.get(stringB);
			return new String(stringB, STRING_ENCODING);
		} catch (IOException e) {
			throw new MqttException(e);
		}
	}

	private static int readLength(ByteBuffer buffer, int length) {
		// A corrupt prefix fails here before any array is allocated.
		if (length < 0 || length > buffer.remaining()) {
			throw new BufferUnderflowException();
		}
		return length;
	}
	
	public byte[] encode() throws Exception {
		byte[] variableHeader = encodeVariableHeader();
		byte[] payload = encodePayload();
		byte firstByte = (byte) ((getType() & 0x0f) << 4);
		// The size excludes the type byte and the size bytes themselves.
		byte[] dataLen = encodeDataLen(variableHeader.length + payload.length);
		ByteBuffer buffer = ByteBuffer
				.allocate(1 + dataLen.length + variableHeader.length + payload.length);
		buffer.put(firstByte);
		buffer.put(dataLen);
		buffer.put(variableHeader);
		buffer.put(payload);
		((Buffer) buffer).flip();
		return buffer.array();
	}

	public abstract byte[] encodePayload();

	public abstract byte[] encodeVariableHeader();

	public long getDecodeTime() {
		return decodeTime;
	}

	public long getMessageId() {
		return messageId;
	}
	
	public String getTraceId() {
		return traceId;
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
	
	public void setTraceId() {
		// Yields 32 hex characters.
		this.traceId = UUID.randomUUID().toString().trim().replaceAll("-", "");
	}

	
	public byte[] stringToByte(String string){
		// Null gives no bytes at all, not even a prefix, which is why callers substitute "" to
		// keep fields aligned.
		if(string == null){
			return new byte[0];
		}
		byte[] result = null;
		try {
			result = string.getBytes(MqttWireMessage.STRING_ENCODING);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The prefix counts UTF-8 bytes, not chars: "ab" becomes 00 02 61 62.
		ByteBuffer buffer = ByteBuffer.allocate(2 + result.length);
		buffer.putShort((short) result.length);
		buffer.put(result);
		((Buffer) buffer).flip();
		return buffer.array();
	}
	public byte[] stringToByteEx(String string){
		if(string == null){
			return new byte[0];
		}
		byte[] result = null;
		try {
			result = string.getBytes(MqttWireMessage.STRING_ENCODING);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Same as stringToByte but with an int prefix, matching byteToStringEx.
		ByteBuffer buffer = ByteBuffer.allocate(4 + result.length);
		buffer.putInt(result.length);
		buffer.put(result);
		((Buffer) buffer).flip();
		return buffer.array();
	}
	
	public String toString(){
		return "IMMessage[type="+ typeStr() + "]";
	}
	public String typeStr(){
		// Any type without a case here prints as UNKNOWN_TYPE.
		switch(type){
		case MESSAGE_TYPE_CONNECT:
			return "MESSAGE_TYPE_CONNECT";
		case MESSAGE_TYPE_CONNACK:
			return "MESSAGE_TYPE_CONNACK";
		case MESSAGE_TYPE_PUBACK:
			return "MESSAGE_TYPE_PUBACK";
		case MESSAGE_TYPE_PINGREQ:
			return "MESSAGE_TYPE_PINGREQ";
		case MESSAGE_TYPE_PINGRESP:
			return "MESSAGE_TYPE_PINGRESP";
		case MESSAGE_TYPE_EXPAND:
			return "MESSAGE_TYPE_EXPAND";
		default:
			return "UNKNOWN_TYPE";
		}
	}

	/**
	 * Stores the value given, whereas the no-argument form stamps the current time.
	 */
	public void setDecodeTime(long decodeTime) {
		this.decodeTime = decodeTime;
	}
	
	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}
}
