/*
 * Message carrying a channel id, a type byte, an integer source and string content, all in the
 * payload, with an empty variable header. It is built with the CMD_PUSH_PROXY_ACK command code.
 * The buffer constructor reads the message id and then the four fields in the same order the
 * payload encoder writes them.
 */
package com.sf.sgs.access.protocol.wire.push.proxy;

import com.sf.sgs.access.protocol.wire.MqttExpand;

import java.nio.ByteBuffer;

public class MqttPushProxyMessage extends MqttExpand
{
    public static final long serialVersionUID = 1859146411194802777L;

    /**
     * Wire order differs from declaration order: it is channelId, messageType, source, content.
     * Change the encoder and the buffer constructor together.
     */
    public int source;
    public String channelId;
    public byte messageType;
    public String content;
    
    @Override
    public byte[] encodeExpandVariableHeader()
    {
        return new byte[0];
    }

    @Override
    public byte[] encodeExpandPayload()
    {
        return objectsToByte(channelId,messageType,source,content);
    }

    public MqttPushProxyMessage(long messageId)
    {
        super(CMD_PUSH_PROXY_ACK, messageId);
    }
    
    public MqttPushProxyMessage(ByteBuffer buffer)
    {
        super(CMD_PUSH_PROXY_ACK, buffer.getLong());
        channelId = byteToString(buffer);
        messageType = buffer.get();
        source = buffer.getInt();
        content = byteToString(buffer);
    }

    public String getChannelId()
    {
        return channelId;
    }

    public String getContent()
    {
        return content;
    }

    public byte getMessageType()
    {
        return messageType;
    }

    public int getSource()
    {
        return source;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setMessageType(byte messageType)
    {
        this.messageType = messageType;
    }

    public void setSource(int source)
    {
        this.source = source;
    }


}
