/*
 * Forward proxy envelope whose inner message is kept as already-encoded bytes, so it can be sent
 * on without decoding and re-encoding. It takes a fresh id from MqttExpand.nextMessageId and the
 * current time. The other header fields must be set separately before encoding.
 */
package com.sf.sgs.access.protocol.wire.push.proxy;

import com.sf.sgs.access.protocol.wire.MqttExpand;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;

import java.nio.ByteBuffer;

/**
 * 代理消息，消息体保留为原始字节
 */
public class MqttPushProxyEx extends MqttPushProxy
{
    public static final long serialVersionUID = 3781447715989159650L;

    /** 消息字节数组 */
    public byte[] datas;

    public MqttPushProxyEx(byte[] datas)
    {
        super(MqttExpand.nextMessageId());
        this.datas = datas;
    }

    @Override
    public byte[] encodeExpandPayload()
    {
        return datas;
    }

    @Override
    public MqttWireMessage getMessage()
    {
        // Decodes once on first access and caches the result in message.
        if (null == message)
            message = MqttWireMessage.decode(ByteBuffer.wrap(datas));
        return message;
    }

    @Override
    public String toString()
    {
        return String.format("[MqttPushProxyEx(%d-%dbyte)]", this.messageId, datas.length);
    }
}
