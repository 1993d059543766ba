/*
 * Carries a request for a channel id, with appId and deviceType in the variable header and
 * deviceInfo in the payload. Versions other than 1 also put channelId between appId and
 * deviceType. The buffer constructor reads appId first in every version, then branches on version
 * to match that layout.
 */
package com.sf.sgs.access.protocol.wire.push;

import com.sf.sgs.access.protocol.wire.push.base.MqttExpandRoot;

import java.nio.ByteBuffer;

public class MqttPushGenChannelId extends MqttExpandRoot {

	public static final long serialVersionUID = 4663647472665500978L;

	public int appId;
	
	public String channelId;

	public byte deviceType;

	public String deviceInfo;

	public MqttPushGenChannelId() {
		super(CMD_PUSH_GEN_CHANNELID);
	}

	@Override
	public byte[] encodeExpandPayload() {
		return objectsToByte(deviceInfo);
	}

	@Override
	public byte[] encodeExpandVariableHeader() {
		if(version == 0x01){
			return objectsToByte(appId, deviceType);
		}else{
			// The null check writes "" into the field itself, so after encoding with a version
			// other than 1, getChannelId returns an empty string instead of null.
			if(channelId == null){
				channelId = "";
			}
			return objectsToByte(appId, channelId, deviceType);
		}
	}

	public int getAppId() {
		return appId;
	}
	
	public String getChannelId() {
		return channelId;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public byte getDeviceType() {
		return deviceType;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}
	
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setDeviceType(byte deviceType) {
		this.deviceType = deviceType;
	}

	public MqttPushGenChannelId(long messageId) {
		super(CMD_PUSH_GEN_CHANNELID, messageId);
	}

	public MqttPushGenChannelId(ByteBuffer buffer) {
		super(CMD_PUSH_GEN_CHANNELID, buffer);
		// appId is read before the branch because both layouts start with the same 4-byte int.
		this.appId = buffer.getInt();
		if(version == 0x01){
			this.deviceType = buffer.get();
			this.deviceInfo = byteToString(buffer);
		}else{
			this.channelId = byteToString(buffer);
			this.deviceType = buffer.get();
			this.deviceInfo = byteToString(buffer);
		}
	}

}
