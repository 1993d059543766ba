/*
 * Push command naming a device channel to disconnect, built on the versioned base. The variable
 * header is always empty. For version 1 the payload is empty too; for any other version it holds
 * the app id followed by the channel id.
 */
package com.sf.sgs.access.protocol.wire.push.proxy;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.base.MqttExpandRoot;

import java.nio.ByteBuffer;

public class MqttPushDisconnect extends MqttExpandRoot
{
    public static final long serialVersionUID = -3889907767207611890L;

    /** 业务Id */
    public int appId;

    /** 设备Id */
    public String channelId;

    @Override
    public byte[] encodeExpandPayload()
    {
        if (version == 1)
            return MqttWireMessage.EMPTY_BYTE;
        else
            return objectsToByte(appId, channelId);
    }

    @Override
    public byte[] encodeExpandVariableHeader()
    {
        return MqttWireMessage.EMPTY_BYTE;
    }

    public int getAppId()
    {
        return appId;
    }

    public String getChannelId()
    {
        return channelId;
    }

    public void setAppId(int appId)
    {
        this.appId = appId;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public MqttPushDisconnect()
    {
        super(CMD_PUSH_DISCONNECT);
    }

    public MqttPushDisconnect(long messageId)
    {
        super(CMD_PUSH_DISCONNECT, messageId);
    }

    public MqttPushDisconnect(ByteBuffer buffer)
    {
        super(CMD_PUSH_DISCONNECT, buffer);
        // Only version 2 frames have appId and channelId read here. For any other version they
        // keep their defaults of 0 and null.
        if (version == 2)
        {
            appId = buffer.getInt();
            channelId = byteToString(buffer);
        }
    }
}
