/*
 * Shared acknowledgement body for push commands: a return code in the variable header, then a
 * payload whose layout depends on the version. Version 1 carries only the result JSON, and any
 * other version puts the channel id before it. Subclasses supply only the command code. The buffer
 * constructor reads fields in the same order the two encoders write them.
 */
package com.sf.sgs.access.protocol.wire.push.base;

import java.nio.ByteBuffer;

public abstract class MqttPushRootAck extends MqttExpandRoot
{
    public static final long serialVersionUID = 7742139174621124493L;

    /** 响应码 */
    public int returnCode;

    /** 设备Id */
    public String channelId;

    /** JSON格式的响应消息 */
    public String resultJson;

    @Override
    public byte[] encodeExpandPayload()
    {
        if (version == 1)
            return objectsToByte(resultJson);
        else
            return objectsToByte(channelId, resultJson);
    }

    @Override
    public byte[] encodeExpandVariableHeader()
    {
        return objectsToByte(returnCode);
    }

    public String getChannelId()
    {
        return channelId;
    }

    public String getResultJson()
    {
        return resultJson;
    }

    public int getReturnCode()
    {
        return returnCode;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public void setResultJson(String resultJson)
    {
        this.resultJson = resultJson;
    }

    public void setReturnCode(int returnCode)
    {
        this.returnCode = returnCode;
    }
    
    public MqttPushRootAck(int command, long messageId)
    {
        super(command, messageId);
    }

    public MqttPushRootAck(int command, ByteBuffer buffer)
    {
        super(command, buffer);
        // The parent constructor has already set the version. Version 1 frames have no channel id,
        // so channelId stays null for them.
        if (version == 1)
        {
            returnCode = buffer.getInt();
            resultJson = byteToString(buffer);
        }
        else
        {
            returnCode = buffer.getInt();
            channelId = byteToString(buffer);
            resultJson = byteToString(buffer);
        }
    }
}
