/*
 * Envelope that carries another wire message together with a relay timestamp, app id, target host
 * and port, and device channel id. Those fields form the variable header, and the wrapped
 * message's own full encoding forms the payload. Decoding reads the header fields in the same
 * order, then passes the remaining buffer to MqttWireMessage.decode to rebuild the inner message.
 */
package com.sf.sgs.access.protocol.wire.push.proxy;

import com.sf.sgs.access.protocol.wire.MqttExpand;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;

import java.nio.ByteBuffer;

public class MqttPushProxy extends MqttExpand
{
    public static final long serialVersionUID = 3288073051681356477L;

    /** 中转时间戳（8byte） */
    public long time;

    /** 业务Id */
    public int appId;

    /** 设备Id */
    public String channelId;

    /** 目标服务器Ip */
    public String host;

    /** 目标服务器端口 */
    public int port;

    /** 消息 */
    public MqttWireMessage message;

    @Override
    public byte[] encodeExpandPayload()
    {
        // The payload is the inner message, so encoding an envelope without one fails at once with
        // an unchecked exception.
        if (null == message)
            throw new RuntimeException("message is null");
        try
        {
            return message.encode();
        }
        catch (Exception e)
        {
            // Any exception from the inner encode is rethrown wrapped, since this override
            // declares no checked exceptions.
            throw new RuntimeException("fail for encode message", e);
        }
    }

    @Override
    public byte[] encodeExpandVariableHeader()
    {
        return objectsToByte(time, appId, host, port, channelId);
    }

    public int getAppId()
    {
        return appId;
    }

    public String getChannelId()
    {
        return channelId;
    }

    public String getHost()
    {
        return host;
    }

    public MqttWireMessage getMessage()
    {
        return message;
    }

    public int getPort()
    {
        return port;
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

    public void setHost(String host)
    {
        this.host = host;
    }

    public void setMessage(MqttWireMessage message)
    {
        this.message = message;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public MqttPushProxy(long messageId)
    {
        super(CMD_PUSH_PROXY, messageId);
        // New envelopes are stamped with the local clock; the buffer constructor takes the time
        // from the wire instead.
        time = System.currentTimeMillis();
    }

    public MqttPushProxy(ByteBuffer buffer)
    {
        super(CMD_PUSH_PROXY, buffer.getLong());
        time = buffer.getLong();
        appId = buffer.getInt();
        host = byteToString(buffer);
        port = buffer.getInt();
        channelId = byteToString(buffer);
        message = MqttWireMessage.decode(buffer);
    }
}
