/*
 * Carries a request with a URL, version, session id, app id, a user position and a JSON body. The
 * ByteBuffer constructor decodes these fields in order, and the two encode methods write them back
 * in the same order. Every field except the body goes into the variable header. The body, with a
 * 2-byte length prefix, forms the payload. Adding or reordering a field means changing both paths
 * together.
 */
package com.sf.sgs.access.protocol.wire.old;

import com.sf.sgs.access.protocol.MqttException;

import java.nio.ByteBuffer;

public class MqttHttp extends MqttExpand{
	
	public static final long serialVersionUID = -611310550744406289L;
	//消息内容（json格式）
	public String requestJson;
	public int appId;
	public String url;
	public String version;
	public String sessionId;
	public double longitude;     //用户点
	public double latitude;      //用户点
	
	/**
	 * 
	 * @param url  请求地址
	 * @param version 请求版本号
	 * @param requestJson 请求的json数据(所有数据均为此处提供)
	 * @param appId 是平台提供
	 * @param msgId 客户端消息Id
	 * @throws MqttException
	 */
	public MqttHttp(String url,String version,String requestJson,int appId,byte msgId) throws MqttException {
		this(url, version, requestJson, appId, msgId, (byte) -1);
	}
	
	public MqttHttp(String url,String version,String requestJson,int appId,byte msgId,byte dataLen) throws MqttException {
		super(msgId);
		setRequestJson(requestJson);
		setAppId(appId);
		setUrl(url);
		setVersion(version);
	}
	
	public MqttHttp() {
		super(CMD_HTTP);
	}

	/**
	 * The leading long goes to the parent constructor first. The constructor then reads a 4-byte
	 * app id, two 8-byte doubles and four 2-byte-prefixed strings. If the buffer runs out before a
	 * string, that string decodes as null.
	 */
	public MqttHttp(ByteBuffer buffer) {
		super(CMD_HTTP,buffer.getLong());
		setAppId(buffer.getInt());
		setLongitude(buffer.getDouble());
		setLatitude(buffer.getDouble());
		setUrl(byteToString(buffer));
		setVersion(byteToString(buffer));
		setSessionId(byteToString(buffer));
		setRequestJson(byteToString(buffer));
	}
	@Override
	public byte[] encodeExpandVariableHeader() {
		//设置默认值 为了编码顺利
		if(getUrl() == null){
			setUrl("");
		}
		if(getVersion() == null){
			setVersion("");
		}
		if(getSessionId() == null){
			setSessionId("");
		}
		//为了兼容客户端的 string 的大小都是2个字节；
		byte[] url = stringToByte(getUrl()),
				version = stringToByte(getVersion()),
				sessionId = stringToByte(getSessionId());
		// For example, url "ab" with empty version and session id gives 4 + 8 + 8 + 4 + 2 + 2 = 28
		// bytes.
		ByteBuffer buffer = ByteBuffer.allocate(4 + 8+8 + url.length + version.length + sessionId.length);
		buffer.putInt(getAppId());
		buffer.putDouble(getLongitude());
		buffer.putDouble(getLatitude());
		buffer.put(url);
		buffer.put(version);
		buffer.put(sessionId);
		return buffer.array();
	}

	@Override
	public byte[] encodeExpandPayload() {
		// A null body gives an empty payload, which decodes back as null because the buffer is
		// then exhausted.
		return stringToByte(getRequestJson());
	}
	public int getAppId() {
		return appId;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public String getRequestJson() {
		return requestJson;
	}
	public String getSessionId() {
		return sessionId;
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
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setRequestJson(String requestJson) {
		this.requestJson = requestJson;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
}
