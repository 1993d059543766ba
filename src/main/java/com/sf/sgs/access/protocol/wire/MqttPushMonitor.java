/*
 * A monitor frame carrying a timestamp and an info string, with a generated messageId as its
 * variable header.
 */
package com.sf.sgs.access.protocol.wire;

import com.sf.sgs.access.protocol.MqttException;

import java.nio.ByteBuffer;

public class MqttPushMonitor extends MqttWireMessage {
    public static final long serialVersionUID = 1208715346706892400L;
    public long monitor_time;
    public String monitor_info;

    public MqttPushMonitor() {
        // monitor message type
        super(MESSAGE_TYPE_MONITOR);
        // Reuses the extension id scheme, although this class does not extend MqttExpand.
        this.messageId = MqttExpand.nextMessageId();
    }

    @Override
    public byte[] encodePayload() {
        return objectsToByte(monitor_time, monitor_info);
    }

    @Override
    public byte[] encodeVariableHeader() throws MqttException {
        return objectsToByte(messageId);
    }

    public String getMonitor_info() {
        return monitor_info;
    }

    public long getMonitor_time() {
        return monitor_time;
    }

    public void setMonitor_info(String monitor_info) {
        this.monitor_info = monitor_info;
    }

    public void setMonitor_time(long monitor_time) {
        this.monitor_time = monitor_time;
    }

    /**
     * Reads messageId, then monitor_time, then monitor_info, in the order the encode methods pass
     * them: header first, then payload. The buffer's next 8 bytes become messageId, so it must
     * start at the variable header.
     */
    public MqttPushMonitor(ByteBuffer in) {
        super(MESSAGE_TYPE_MONITOR);
        this.messageId = in.getLong();
        this.monitor_time = in.getLong();
        this.monitor_info = byteToString(in);
    }
}
