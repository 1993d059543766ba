/*
 * Heartbeat listing device channels for one app. Both fields go in the variable header after the
 * version, and the payload is always empty, so the layout does not depend on the version.
 */
package com.sf.sgs.access.protocol.wire.push.proxy;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.base.MqttExpandRoot;

import java.nio.ByteBuffer;

public class MqttPushHeartbeat extends MqttExpandRoot
{
    public static final long serialVersionUID = -3889907767207611890L;

    /** 设备Id列表 */
    public String channelIds;

    /** 业务Id */
    public int appId;

    @Override
    public byte[] encodeExpandPayload()
    {
        return MqttWireMessage.EMPTY_BYTE;
    }

    @Override
    public byte[] encodeExpandVariableHeader()
    {
        return objectsToByte(appId, channelIds);
    }

    public int getAppId()
    {
        return appId;
    }

    public String getChannelIds()
    {
        return channelIds;
    }

    public void setAppId(int appId)
    {
        this.appId = appId;
    }

    public void setChannelIds(String channelIds)
    {
        this.channelIds = channelIds;
    }

    public MqttPushHeartbeat()
    {
        super(CMD_PUSH_HEARTBEAT);
    }

    public MqttPushHeartbeat(ByteBuffer buffer)
    {
        super(CMD_PUSH_HEARTBEAT, buffer);
        // Read order, app id and then the channel id string, must match the objectsToByte argument
        // order in encodeExpandVariableHeader.
        appId = buffer.getInt();
        channelIds = byteToString(buffer);
    }
}
