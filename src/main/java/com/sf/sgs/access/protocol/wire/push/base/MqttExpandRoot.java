/*
 * Base for push messages that carry a one-byte protocol version after the message id. Encoding
 * writes the command byte, message id and version ahead of the subclass's own variable header. The
 * buffer constructor reads the id and version back so subclasses can branch on the version while
 * decoding the rest.
 */
package com.sf.sgs.access.protocol.wire.push.base;

import com.sf.sgs.access.protocol.wire.MqttExpand;

import java.nio.ByteBuffer;

public abstract class MqttExpandRoot extends MqttExpand
{
    public static final long serialVersionUID = 8959030131522769094L;

    /** 版本号：默认2 */
    public byte version = 2;

    @Override
    public byte[] encodeVariableHeader()
    {
        return objectsToByte((byte) command, messageId, version, encodeExpandVariableHeader());
    }

    public byte getVersion()
    {
        return version;
    }

    public void setVersion(byte version)
    {
        this.version = version;
    }

    public MqttExpandRoot(int command)
    {
        super(command);
    }

    public MqttExpandRoot(int command, long messageId)
    {
        super(command, messageId);
    }

    public MqttExpandRoot(int command, ByteBuffer buffer)
    {
        super(command, buffer.getLong());
        // The version is read before any subclass field, so subclass constructors already see the
        // decoded version. The buffer must be positioned at the message id.
        version = buffer.get();
    }

    public static long getSerialversionuid()
    {
        return serialVersionUID;
    }
}
