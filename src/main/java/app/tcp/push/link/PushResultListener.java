/*
 * Outcomes of push requests and incoming messages to be reported to the app, implemented as
 * broadcasts by BroadcastPushListener. A null ack marks a request that got no answer, because the
 * device was offline or the request failed.
 */
package app.tcp.push.link;

import com.sf.sgs.access.protocol.wire.push.MqttPushBindAliasAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTagsAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushStopAck;

public interface PushResultListener {
    void onStartPushAck(MqttPushStartAck ack);

    void onStopPushAck(MqttPushStopAck ack);

    /**
     * 广播 网络状态变化事件
     *
     * @param code
     * @param errMsg
     */
    void onNetworkEvent(int code, String errMsg);

    void onBindAliasAck(MqttPushBindAliasAck ack);

    void onTagMessage(MqttPushMessage message);

    /**
     * 广播 绑定指定标签 确认 结果
     */
    void onBindTagsAck(MqttPushBindTagsAck ack);

    /**
     * APP终端接收 转发上来的消息
     *
     * @param message
     */
    void onAliasMessage(MqttPushMessage message);
}
