/*
 * Variant of the proxy ack that parses only the envelope header from a complete frame. It keeps
 * the inner message as raw bytes and decodes it only on the first getMessage call. Encoding sends
 * those bytes back unchanged.
 */
package com.sf.sgs.access.protocol.wire.push.proxy;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 代理消息确认，消息体保留为原始字节
 */
public class MqttPushProxyAckEx extends MqttPushProxyAck
{
    public static final long serialVersionUID = 1966311926183969997L;

    /** 消息字节数组 */
    public byte[] datas;

    public MqttPushProxyAckEx(byte[] datas)
    {
        // 92 is passed only as an initial id; the real message id is read from the frame further
        // down.
        super(92L);
        ByteBuffer buffer = ByteBuffer.wrap(datas);
        // The first byte is skipped and decodeDataLen consumes its part, so the next byte read is
        // the type byte, which must equal 92.
        buffer.get();
        MqttWireMessage.decodeDataLen(buffer);
        byte type = buffer.get();
        if (92 != type)
            throw new RuntimeException("无效扩展包:" + type + ":" + datas.length + "byte");

        messageId = buffer.getLong();
        time = buffer.getLong();
        appId = buffer.getInt();
        channelId = byteToString(buffer);

        // Everything after the channel id is kept as the embedded message's bytes.
        this.datas = Arrays.copyOfRange(datas, buffer.position(), datas.length);
    }

    @Override
    public byte[] encodeExpandPayload()
    {
        return datas;
    }

    @Override
    public MqttWireMessage getMessage()
    {
        if (null == message)
            message = MqttWireMessage.decode(ByteBuffer.wrap(datas));
        return message;
    }

    public byte[] getMessageAsBytes()
    {
        return datas;
    }

    @Override
    public int getReturnCode()
    {
        // Returns 0 until getMessage has decoded the raw bytes, so calling this method never
        // triggers a decode.
        if (null == message)
            return 0;
        return super.getReturnCode();
    }

    @Override
    public String toString()
    {
        return String.format("[MqttPushProxyAckEx(%d-%d-%s-%dbyte)]", this.messageId, this.time, this.channelId, datas.length);
    }
}
