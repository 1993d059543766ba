package app.tcp.push.link;

import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;

public interface PushCallbacks {

    void onAliasMessage(MqttPushMessage pushMessage);

    void onLinkConnected();

    void onLinkLost();

    void onTagMessage(MqttPushMessage pushMessage);
}
