/*
 * A PINGRESP frame with an empty variable header and payload, shared through one static instance.
 */
package com.sf.sgs.access.protocol.wire;

public class MqttPingResp extends MqttWireMessage {
    public static final long serialVersionUID = 1214542150308131033L;
    public final static MqttPingResp instance = new MqttPingResp();
    public byte[] cache = null;

    @Override
    public byte[] encode() throws Exception {
        // The first encode() result is kept and the same array is returned afterwards, so callers
        // must not write into it.
        if (cache == null) {
            cache = super.encode();
        }
        return cache;
    }

    @Override
    public long getDecodeTime() {
        // Returns the time of the call, not a time recorded when a frame was decoded.
        return System.currentTimeMillis();
    }


    public MqttPingResp() {
        // PINGRESP message type
        super(MESSAGE_TYPE_PINGRESP);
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
        return "ping-resp";
    }
}
