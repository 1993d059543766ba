/*
 * Events the link passes upward: alias and tag messages and two server notices. TcpPushClient
 * implements them and hands itself to TcpTaskManager.
 */
package app.tcp.push.link;

import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;

public interface PushCallbacks {

    void onAliasMessage(MqttPushMessage pushMessage);

    void onUpdateDomainNotice();

    void onAliasMultiNotice();

    void onTagMessage(MqttPushMessage pushMessage);
}
