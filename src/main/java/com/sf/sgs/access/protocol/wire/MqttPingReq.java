/*
 * A PINGREQ frame with an empty variable header and payload, shared through one static instance.
 */
package com.sf.sgs.access.protocol.wire;

public class MqttPingReq extends MqttWireMessage {
    public static final long serialVersionUID = -5229621637400325780L;
    public final static MqttPingReq instance = new MqttPingReq();
    public byte[] cache = null;

    @Override
    public byte[] encode() throws Exception {
        // Encodes once and returns that same array on later calls, so callers must not modify it.
        if (cache == null) {
            cache = super.encode();
        }
        return cache;
    }

    @Override
    public long getDecodeTime() {
        // Reports the current time on every call rather than a stored decode time.
        return System.currentTimeMillis();
    }

    public MqttPingReq() {
        // PINGREQ message type
        super(MESSAGE_TYPE_PINGREQ);
    }

    @Override
    public byte[] encodePayload() {
        return new byte[]{};
    }

    @Override
    public byte[] encodeVariableHeader() {
        return new byte[]{};
    }

    public String getTraceId() {
        return "ping-req";
    }

}
