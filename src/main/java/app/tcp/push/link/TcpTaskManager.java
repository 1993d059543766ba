/*
 * Drives the push connection on top of AbstractMars by supplying the tasks it sends. The connect
 * task is the MQTT connect request when a channel id is already known, or otherwise a channel-id
 * request whose success sends the connect request. A successful connect sends a restart request
 * and then calls the onConnectSuccess hook. Heartbeats first resend confirmations that
 * ConfirmLogic lists as failed, and confirmMessage records and sends one confirmation. Incoming
 * push messages are dropped until MQTT login, then decrypted and passed to an MqttDataHandler
 * built with the PushCallbacks given here.
 */
package app.tcp.push.link;

import android.content.Context;

import com.sf.db.ConfirmLogic;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.tencent.mars.link.AbstractMars;
import com.tencent.mars.link.MqttDataHandler;
import com.tencent.mars.link.Task;
import com.tencent.mars.xlog.SfLog;

import app.tcp.push.PushConfig;
import app.push.mqtt.request.ChannelIdRequest;
import app.push.mqtt.request.HeartbeatRequest;
import app.push.mqtt.request.PushConfirmRequest;
import app.push.mqtt.request.PushConnectRequest;
import app.push.mqtt.request.PushRestartRequest;
import app.util2.StringUtil;

public class TcpTaskManager extends AbstractMars {
    public static final String TAG = "TcpTaskManager";
    public final MqttDataHandler dataHandler;

    public TcpTaskManager(Context context, PushConfig config, final PushCallbacks callbacks) {
        super(context, config);
        this.dataHandler = new MqttDataHandler(callbacks, this);
    }

    public void reConnect() {
        super.reConn(false);
    }

    /**
     * The ids are sent as given, e.g. the failed list from ConfirmLogic on a heartbeat.
     */
    public void sendConfirmIds(final String[] ids) {
        send(new PushConfirmRequest() {
            @Override
            public String[] getMessageIds() {
                return ids;
            }
        });
    }

    @Override
    public Task getConnTask() {
        // The configured port value is passed as the app id, the same value connectMqtt sets on
        // the connect request.
        ChannelIdRequest.getInstance().setAppId(getConfig().getPort());
        String channelId = ChannelIdRequest.getInstance().getChannelId();
        // With no stored channel id, the returned task fetches one first, and its success callback
        // sends the connect request.
        if (!StringUtil.isEmpty(channelId)) {
            return connectMqtt(channelId);
        }

        return requestChannelId();
    }

    private ChannelIdRequest requestChannelId() {
        ChannelIdRequest.getInstance().setCallback(new ChannelIdRequest.ChannelIdCallback() {
            @Override
            public void onSuccess(String channelId) {
                TcpTaskManager.this.send(connectMqtt(channelId));
            }

            @Override
            public void onFailure() {
                // Failure only logs: no connect request is sent and no hook fires from here.
                SfLog.e(TAG, "获取channelId失败");
            }
        });
        return ChannelIdRequest.getInstance();
    }

    private PushConnectRequest connectMqtt(String channelId) {
        // ConfirmLogic is bound to the channel id before connecting; connectMqtt runs from both
        // getConnTask and the channel-id callback, and the lock keeps these init calls from
        // overlapping.
        synchronized (this) {
            ConfirmLogic.INSTANCE.init(getContext(), channelId);
        }
        PushConnectRequest.getInstance().setCallback(new PushConnectRequest.ConnectCallback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                SfLog.e(TAG, "连接失败");
                TcpTaskManager.this.onConnectFail(errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                // The restart request is sent before onConnectSuccess, which TcpPushClient
                // overrides to broadcast and call session.retry().
                TcpTaskManager.this.send(new PushRestartRequest());
                SfLog.e(TAG, "连接成功");

                TcpTaskManager.this.onConnectSuccess();
            }
        });


        PushConnectRequest.getInstance().setAppId(getConfig().getPort());
        PushConnectRequest.getInstance().setChannelId(channelId);
        return PushConnectRequest.getInstance();
    }

    @Override
    public Task getHeartbeatTask() {
        String[] messages = ConfirmLogic.INSTANCE.getConfirmFailList();
        // A null or empty failed list adds nothing, and the heartbeat is returned either way.
        if (messages != null && messages.length > 0) {
            sendConfirmIds(messages);
        }

        return HeartbeatRequest.getInstance();
    }

    /**
     * TcpPushClient's overrides broadcast these codes and messages as network events.
     */
    public void onConnectFail(int errorCode, String errorMsg) {
        // 供子类覆盖
    }

    public void onConnectSuccess() {
        // 供子类覆盖
    }

    @Override
    public void onTcpConnectSuccess() {
    }

    public void confirmMessage(Long messageId, final boolean received) {
        SfLog.d(TAG, "confirmMsg:%s", messageId);
        // The confirmation is recorded locally before sending; the wire form is id:3 when received
        // and id:2 otherwise, e.g. message 42 received gives "42:3".
        ConfirmLogic.INSTANCE.updateAppHadRecv(messageId, received);
        send(new PushConfirmRequest() {
            @Override
            public String[] getMessageIds() {
                String[] tmp = new String[1];
                tmp[0] = messageId + ":" + (received ? 3 : 2);
                return tmp;
            }
        });
    }

    @Override
    public void onTcpConnecFail() {
        // When the TCP link drops, the MQTT session is logged out if it was logged in.
        if (PushConnectRequest.getInstance().isConnected()) {
            PushConnectRequest.getInstance().logout();
        }
    }

    @Override
    public boolean isMqttConnected() {
        return PushConnectRequest.getInstance().isConnected();
    }

    @Override
    public void onRecvPush(MqttPushMessage message) {
        if (message instanceof MqttPushMessage) {
            SfLog.d(TAG, "recv push message=" + message);
            // Messages that arrive before login are dropped, and no confirmation is sent for them.
            if (!PushConnectRequest.getInstance().isConnected()) {
                SfLog.d(TAG, "接收到未登录的消息messageId=" + message.getMessageId());
                return;
            }
            // The content is decrypted in place on the message object before it is handed on.
            message.setContent(PushConnectRequest.getInstance().decrypt(message.getContent()));
            dataHandler.handlePushMessage(message);

        } else {
            SfLog.d(TAG, "recv push unkown message=" + message);
        }
    }
}
