/*
 * Builds and parses the connect request. The variable header holds the protocol name, a version
 * byte, connect flags, the keep-alive and the app id. The payload holds eight length-prefixed
 * strings, with an 8-byte timestamp between sessionId and clientIp. The decoding constructor reads
 * the same fields in the same order, so a change on one side must be mirrored on the other.
 * userName, password, willMessage and willDestination are only held in fields; they are neither
 * encoded nor decoded here.
 */
package com.sf.sgs.access.protocol.wire.old;

import com.sf.sgs.access.protocol.MqttException;
import com.sf.sgs.access.protocol.MqttMessage;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class MqttConnect extends MqttWireMessage {

	public static final long serialVersionUID = -1425519758502383287L;

	public static String KEY = "Con";

	public int appId;

	public boolean cleanSession;
	public int keepAliveInterval;

	public MqttMessage willMessage;
	public String willDestination;

	public char[] password;
	public String userName;

	public String sdkVersion;
	public String token;
	public String deviceId;
	public String userId;
	public String publicKey;
	public String sessionId;
	public long timestamp;
	public String clientIp;
	public String configInfo;

	public MqttConnect() {
		super(MESSAGE_TYPE_CONNECT);
	}

	/**
	 * A null string adds zero bytes, not even a length prefix; the extra 8 in the capacity is the
	 * timestamp.
	 */
	@Override
	public byte[] encodePayload() {

		byte[] byteSdkVersion = stringToByte(sdkVersion);
		byte[] byteToken = stringToByte(token);
		byte[] byteDeviceId = stringToByte(deviceId);
		byte[] byteClientIp = stringToByte(clientIp);
		byte[] byteConfigInfo = stringToByte(configInfo);
		byte[] byteUserId = stringToByte(userId);
		byte[] bytePublicKey = stringToByte(publicKey);
		byte[] byteSessionId = stringToByte(sessionId);

		ByteBuffer buffer = ByteBuffer.allocate(
				byteSdkVersion.length + byteToken.length + byteDeviceId.length + byteUserId.length + bytePublicKey.length
						+ byteSessionId.length + byteClientIp.length + byteConfigInfo.length + 8);

		buffer.put(byteSdkVersion);
		buffer.put(byteToken);
		buffer.put(byteDeviceId);
		buffer.put(byteUserId);

		buffer.put(bytePublicKey);
		buffer.put(byteSessionId);

		buffer.putLong(timestamp);
		buffer.put(byteClientIp);
		buffer.put(byteConfigInfo);

		((Buffer) buffer).flip();

		return buffer.array();
	}

	/**
	 * The header is 14 bytes: "MQTT" with its prefix (6), version (1), flags (1), keep-alive (2)
	 * and app id (4).
	 */
	@Override
	public byte[] encodeVariableHeader() throws MqttException {
		byte[] protocol = stringToByte("MQTT");
		byte version = 4;
		// Only one flag bit is used: 2 when cleanSession is set, otherwise 0.
		byte connectFlags = cleanSession ? (byte) 2 : 0;
		ByteBuffer buffer = ByteBuffer.allocate(protocol.length + 1 + 1 + 2 + 4);
		buffer.put(protocol);
		buffer.put(version);
		buffer.put(connectFlags);
		// The keep-alive is narrowed to 16 bits, and getShort reads it back signed, so 40000
		// decodes as -25536.
		buffer.putShort((short) keepAliveInterval);
		buffer.putInt(appId);
		((Buffer) buffer).flip();
		return buffer.array();
	}

	public int getAppId() {
		return appId;
	}

	public String getClientIp() {
		return clientIp;
	}

	public String getConfigInfo() {
		return configInfo;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public int getKeepAliveInterval() {
		return keepAliveInterval;
	}

	/**
	 * Returns a new String equal to KEY on each call.
	 */
	public String getKey() {
		return new String(KEY);
	}

	public char[] getPassword() {
		return password;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public String getSessionId() {
		return sessionId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getWillDestination() {
		return willDestination;
	}

	public MqttMessage getWillMessage() {
		return willMessage;
	}

	public boolean isCleanSession() {
		return cleanSession;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setCleanSession(boolean cleanSession) {
		this.cleanSession = cleanSession;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public void setConfigInfo(String configInfo) {
		this.configInfo = configInfo;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setKeepAliveInterval(int keepAliveInterval) {
		this.keepAliveInterval = keepAliveInterval;
	}

	public void setPassword(char[] password) {
		this.password = password;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setWillDestination(String willDestination) {
		this.willDestination = willDestination;
	}

	public void setWillMessage(MqttMessage willMessage) {
		this.willMessage = willMessage;
	}

	public MqttConnect(int appId, boolean cleanSession, int keepAliveInterval, String userName, char[] password,
			MqttMessage willMessage, String willDestination, String sdkVersion, String token, String deviceId,
			String userId, String publicKey, String sessionId, long timestamp, String clientIp,
			String configInfo) {
		super(MESSAGE_TYPE_CONNECT);
		this.appId = appId;
		this.cleanSession = cleanSession;
		this.keepAliveInterval = keepAliveInterval;
		this.userName = userName;
		this.password = password;
		this.willMessage = willMessage;
		this.willDestination = willDestination;
		this.sdkVersion = sdkVersion;
		this.token = token;
		this.deviceId = deviceId;
		this.userId = userId;
		this.publicKey = publicKey;
		this.sessionId = sessionId;
		this.timestamp = timestamp;
		this.clientIp = clientIp;
		this.configInfo = configInfo;
	}

	/**
	 * The buffer must start at the variable header. The flags byte is skipped, so cleanSession
	 * stays false after decoding.
	 */
	public MqttConnect(ByteBuffer buffer) {
		super(MESSAGE_TYPE_CONNECT);
		// Only MqttException is caught and printed, and any fields not yet read keep their
		// defaults; a BufferUnderflowException from a short buffer reaches the caller.
		try {
			// protocol name, version and connect flags are skipped
			byteToString(buffer);
			buffer.get();
			buffer.get();
			this.keepAliveInterval = buffer.getShort();
			this.appId = buffer.getInt();
			// Order matches encodePayload: sdkVersion, token, deviceId, userId, publicKey,
			// sessionId, timestamp, clientIp, configInfo.
			this.sdkVersion = byteToString(buffer);
			this.token = byteToString(buffer);
			this.deviceId = byteToString(buffer);
			this.userId = byteToString(buffer);
			this.publicKey = byteToString(buffer);
			this.sessionId = byteToString(buffer);
			this.timestamp = buffer.getLong();
			this.clientIp = byteToString(buffer);
			this.configInfo = byteToString(buffer);
		}
		catch (MqttException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Always returns 0.
	 */
	public byte getMessageInfo() {
		return 0;
	}

}
