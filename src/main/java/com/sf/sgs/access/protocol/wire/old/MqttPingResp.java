/*
 * Heartbeat reply of type 13. It encodes to the type byte and a zero length byte because its
 * header and payload are empty.
 */
package com.sf.sgs.access.protocol.wire.old;

public class MqttPingResp extends MqttWireMessage {

	public static final long serialVersionUID = 1214542150308131033L;

	public MqttPingResp() {
		super(MESSAGE_TYPE_PINGRESP);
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
