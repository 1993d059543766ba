/*
 * Push message to a device. Decoding passes the leading long to the parent, then reads socket id,
 * device id, a one-byte command and the content. Encoding writes the last four as the payload in
 * the same order and leaves the variable header empty.
 */
package com.sf.sgs.access.protocol.wire.old;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class MqttPush extends MqttExpand{
	
	public static final long serialVersionUID = -3453054930737644905L;
	public String content;
	public String deviceId;
	public int pushCommand;
	public long socketId;
	
	public MqttPush(){
		super(CMD_PUSH);
	}
	
	public MqttPush(ByteBuffer buffer){
		super(CMD_PUSH,buffer.getLong());
		setSocketId(buffer.getLong());
		setDeviceId(byteToString(buffer));
		// buffer.get() returns a signed byte, so commands above 127 come back negative. For
		// example, 200 is written as 0xC8 and read back as -56.
		setPushCommand(buffer.get());
		setContent(byteToString(buffer));
	}
	
	
	@Override
	public byte[] encodeExpandVariableHeader() {
		return new byte[0];
	}

	@Override
	public byte[] encodeExpandPayload() {
		// A null device id becomes "" so its prefix is still written. Content has no such default,
		// so null content adds no bytes.
		byte[] deviceId = stringToByte(getDeviceId() == null ? "" : getDeviceId()),
				content = stringToByte(getContent());
		ByteBuffer buffer = ByteBuffer.allocate(8 + deviceId.length + 1 + content.length);
		buffer.putLong(getSocketId());
		buffer.put(deviceId);
		buffer.put((byte)getPushCommand());
		buffer.put(content);
		((Buffer) buffer).flip();
		return buffer.array();
	}
	
	public String getContent() {
		return content;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public int getPushCommand() {
		return pushCommand;
	}

	public long getSocketId() {
		return socketId;
	}
	
	public void setContent(String content) {
		this.content = content;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setPushCommand(int pushCommand) {
		this.pushCommand = pushCommand;
	}
	
	public void setSocketId(long socketId) {
		this.socketId = socketId;
	}
}
