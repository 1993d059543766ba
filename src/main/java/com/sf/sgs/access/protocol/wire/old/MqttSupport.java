/*
 * Carries an integer stype and a content string. Encoding writes stype as the 4-byte variable
 * header and the content, with a 2-byte prefix, as the payload. Decoding reads the parent's
 * leading long first, then stype and content in that same order.
 */
package com.sf.sgs.access.protocol.wire.old;

import java.nio.ByteBuffer;

public class MqttSupport  extends MqttExpand{

	public static final long serialVersionUID = -1787614405637134496L;
	public String content;
	public int stype;
	
	
	public MqttSupport(int stype,String content){
		super(CMD_SUPPORT);
		this.stype = stype;
		this.content = content;
	}

	public MqttSupport(ByteBuffer buffer) {
		super(CMD_SUPPORT,buffer.getLong());
		stype = buffer.getInt();
		content = byteToString(buffer);
	}
	@Override
	public byte[] encodeExpandPayload() {
		return stringToByte(getContent());
	}
	@Override
	public byte[] encodeExpandVariableHeader() {
		ByteBuffer buffer = ByteBuffer.allocate(4);
		buffer.putInt(getStype());
		return buffer.array();
	}
	public String getContent() {
		return content;
	}
	public int getStype() {
		return stype;
	}
}
