/*
 * Extended HTTP request that adds a protocol version string (mqver), ehead, device id and token,
 * and carries the JSON body behind a 4-byte length. Decoding and encoding must agree on the field
 * order: mqver, app id, six 2-byte-prefixed strings, then the body. Unlike MqttHttp, it has no
 * position fields.
 */
package com.sf.sgs.access.protocol.wire.old;

import com.sf.sgs.access.protocol.MqttException;

import java.nio.ByteBuffer;

public class MqttHttpEx extends MqttExpand{
	
	public static final long serialVersionUID = -611310550744406289L;
	//消息内容（json格式）
	public String requestJson;
	public int appId;
	public String url;
	public String version;
	public String sessionId;  
	public String ehead,deviceId,token;
	public static String v1 = "1";
	
	/**
	 * 
	 * @param url  请求地址
	 * @param version 请求版本号
	 * @param requestJson 请求的json数据(所有数据均为此处提供)
	 * @param appId 是平台提供
	 * @param msgId 客户端消息Id
	 * @throws MqttException
	 */
	public MqttHttpEx(String url,String version,String requestJson,int appId,byte msgId) throws MqttException {
		// This constructor leaves deviceId and token null. Encoding later turns them into empty
		// strings.
		super(msgId);
		setRequestJson(requestJson);
		setAppId(appId);
		setUrl(url);
		setVersion(version);
	}
	
	public MqttHttpEx(String url,String version,String token,String deviceId,String requestJson,int appId,byte msgId) throws MqttException {
		super(msgId);
		setRequestJson(requestJson);
		setAppId(appId);
		setUrl(url);
		setDeviceId(deviceId);
		setVersion(version);
		setToken(token);
	}
	
	public MqttHttpEx() {
		super(CMD_HTTP_EX);
	}

	/**
	 * Here mqver is read before the app id. The body is read with byteToStringEx, so its prefix is
	 * an int.
	 */
	public MqttHttpEx(ByteBuffer buffer) {
		super(CMD_HTTP_EX,buffer.getLong());
		mqver = byteToString(buffer);
		setAppId(buffer.getInt());
		setEhead(byteToString(buffer));
		setDeviceId(byteToString(buffer));
		setUrl(byteToString(buffer));
		setVersion(byteToString(buffer));
		setSessionId(byteToString(buffer));
		setToken(byteToString(buffer));
		setRequestJson(byteToStringEx(buffer));
	}
	@Override
	public byte[] encodeExpandVariableHeader() {
		//设置默认值 为了编码顺利
		mqver = MqttHttpEx.v1;
		// Nulls become empty strings so that every field still writes its length prefix. A null
		// would write nothing and shift every later field when decoding.
		if(getEhead() == null){
			setEhead("");
		}
		if(getDeviceId() == null){
			setDeviceId("");
		}
		if(getUrl() == null){
			setUrl("");
		}
		if(getVersion() == null){
			setVersion("");
		}
		if(getSessionId() == null){
			setSessionId("");
		}
		if(getToken() == null){
			setToken("");
		}
		//为了兼容客户端的 string 的大小都是2个字节；
		byte[] mqver = stringToByte(this.mqver),ehead = stringToByte(getEhead()),deviceId = stringToByte(getDeviceId()),url = stringToByte(getUrl()),
				version = stringToByte(getVersion()),
				sessionId = stringToByte(getSessionId()),
				token = stringToByte(getToken());
		// The 4 covers only the app id. With mqver "1" and all other strings empty, the size is 4
		// + 3 + 6 × 2 = 19 bytes.
		ByteBuffer buffer = ByteBuffer.allocate(4 + mqver.length + ehead.length + deviceId.length + url.length + version.length + sessionId.length + token.length);
		buffer.put(mqver);
		buffer.putInt(getAppId());
		buffer.put(ehead);
		buffer.put(deviceId);
		buffer.put(url);
		buffer.put(version);
		buffer.put(sessionId);
		buffer.put(token);
		return buffer.array();
	}

	@Override
	public byte[] encodeExpandPayload() {
		// The body alone forms the payload, behind an int length. A null body writes nothing.
		return stringToByteEx(getRequestJson());
	}
	public int getAppId() {
		return appId;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public String getEhead() {
		return ehead;
	}
	public String getRequestJson() {
		return requestJson;
	}
	public String getSessionId() {
		return sessionId;
	}
	public String getToken() {
		return token;
	}
	public String getUrl() {
		return url;
	}
	public String getVersion() {
		return version;
	}
	public void setAppId(int appId) {
		this.appId = appId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setEhead(String ehead) {
		this.ehead = ehead;
	}
	public void setRequestJson(String requestJson) {
		this.requestJson = requestJson;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setVersion(String version) {
		this.version = version;
	}
}
