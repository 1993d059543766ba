/*
 * Heartbeat request of type 12. Its header and payload are empty, so it encodes to the type byte
 * and one zero length byte.
 */
package com.sf.sgs.access.protocol.wire.old;

public class MqttPingReq extends MqttWireMessage {

	public static final long serialVersionUID = -5229621637400325780L;

	public MqttPingReq() {
		super(MESSAGE_TYPE_PINGREQ);
	}

	@Override
	public byte[] encodePayload() {
		return new byte[0];
	}

	@Override
	public byte[] encodeVariableHeader() {
		return new byte[0];
	}

}
