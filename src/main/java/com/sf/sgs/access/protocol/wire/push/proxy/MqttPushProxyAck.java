/*
 * Reply envelope holding a relay timestamp, app id and channel id in the variable header, with the
 * wrapped reply message's full encoding as the payload. It has the same layout as the forward
 * proxy envelope without host and port. Decoding reads the header in write order and then decodes
 * the inner message from the remaining bytes. getReturnCode lets callers read the inner reply's
 * status without casting.
 */
package com.sf.sgs.access.protocol.wire.push.proxy;

import com.sf.sgs.access.protocol.wire.MqttExpand;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnectAck;
import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.nio.ByteBuffer;

public class MqttPushProxyAck extends MqttExpand
{
    public static final long serialVersionUID = 1859146411194802777L;
    
    /** 中转时间戳（8byte） */
    public long time;

    /** 业务代码 */
    public int appId;

    /** 设备Id */
    public String channelId;

    /** 消息 */
    public MqttWireMessage message;

    @Override
    public byte[] encodeExpandPayload()
    {
        // Encoding needs an inner message: a missing one raises an unchecked exception, and
        // failures from the inner encode are rethrown wrapped.
        if (null == message)
            throw new RuntimeException("message is null");
        try
        {
            return message.encode();
        }
        catch (Exception e)
        {
            throw new RuntimeException("fail for encode message", e);
        }
    }

    @Override
    public byte[] encodeExpandVariableHeader()
    {
        return objectsToByte(time, appId, channelId);
    }

    public int getAppId()
    {
        return appId;
    }

    public String getChannelId()
    {
        return channelId;
    }

    public MqttWireMessage getMessage()
    {
        return message;
    }

    public int getReturnCode()
    {
        // Only these two inner types expose a return code. Any other inner message, including null
        // (instanceof is false for null), falls through to 0.
        if (message instanceof MqttPushRootAck)
            return ((MqttPushRootAck) message).getReturnCode();
        else if (message instanceof MqttPushConnectAck)
            return ((MqttPushConnectAck) message).getReturnCode();
        return 0;
    }

    public long getTime()
    {
        return time;
    }

    public void setAppId(int appId)
    {
        this.appId = appId;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public void setMessage(MqttWireMessage message)
    {
        this.message = message;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public MqttPushProxyAck(long messageId)
    {
        super(CMD_PUSH_PROXY_ACK, messageId);
        // The timestamp defaults to now for outgoing acks; the buffer constructor overwrites it
        // from the wire.
        time = System.currentTimeMillis();
    }

    public MqttPushProxyAck(ByteBuffer buffer)
    {
        super(CMD_PUSH_PROXY_ACK, buffer.getLong());
        time = buffer.getLong();
        appId = buffer.getInt();
        channelId = byteToString(buffer);
        message = MqttWireMessage.decode(buffer);
    }
}
