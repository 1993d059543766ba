/*
 * Front end of the TCP push link. Each PushController call records its intent in a StatusManager,
 * checks connectivity, sets a result callback on the shared request singleton and hands that
 * request to a TcpTaskManager to send. Acks come back through those callbacks, which clear the
 * recorded intent, report to the caller's PushErrorCallback and broadcast the outcome through
 * BroadcastPushListener. Incoming alias and tag messages and server notices reach this class as
 * PushCallbacks and go to the same broadcaster. Connection success and failure are caught by
 * overriding TcpTaskManager's hooks in the constructor.
 */
package app.tcp.push;

import android.content.Context;

import com.sf.sgs.access.protocol.wire.push.MqttPushBindAliasAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTagsAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushStopAck;
import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;
import com.tencent.mars.link.NetWorkChangeReceiver;
import com.tencent.mars.xlog.SfLog;

import tcp.error.TcpConstants;
import app.push.connection.PushErrorCallback;
import app.push.connection.StatusManager;
import app.tcp.push.link.BroadcastPushListener;
import app.tcp.push.link.PushCallbacks;
import app.tcp.push.link.TcpTaskManager;
import app.push.mqtt.request.BindAliasRequest;
import app.push.mqtt.request.BindTagsRequest;
import app.push.mqtt.request.MqttPushStopTask;
import app.push.mqtt.request.PushConnectRequest;
import app.push.mqtt.request.PushStartRequest;
import app.push.mqtt.request.ResultCallback;

public class TcpPushClient implements PushController, PushCallbacks {
    public static final String TAG = "TcpClient";

    public final TcpTaskManager taskManager;
    public final BroadcastPushListener broadcaster;
    public final StatusManager session;

    /**
     * session and broadcaster are assigned before the task manager is built, so the overrides
     * below find them set even if a hook fires during construction.
     */
    public TcpPushClient(Context context, PushConfig configuration) {
        this.session = new StatusManager(this);
        this.broadcaster = new BroadcastPushListener(context);
        // The base hooks are empty, so these overrides are the only place where connect results
        // reach the app, as network-event broadcasts.
        this.taskManager = new TcpTaskManager(context, configuration, this) {
            @Override
            public void onConnectFail(int code, String message) {
                super.onConnectFail(code, message);
                TcpPushClient.this.broadcaster.onNetworkEvent(code, message);
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                // Success is broadcast as code 10000, and failures carry the code and message the
                // connect request reported; session.retry() runs after each successful connect.
                TcpPushClient.this.broadcaster.onNetworkEvent(10000, "connect success");
                TcpPushClient.this.session.retry();
            }
        };
    }

    @Override
    public void confirmMessage(Long messageId) {
        SfLog.d(TAG, "confirmMsg:%s", messageId);
        // true marks the message as received by the app, which the task manager sends as status 3.
        taskManager.confirmMessage(messageId, true);
    }

    @Override
    public void onAliasMessage(MqttPushMessage pushMessage) {
        broadcaster.onAliasMessage(pushMessage);
    }

    @Override
    public void onUpdateDomainNotice() {
        broadcaster.sendUpdateDomainBroadcast();

    }

    @Override
    public void onAliasMultiNotice() {
        broadcaster.sendAliasMultiBroadcast();
    }

    @Override
    public void stopPush(PushErrorCallback callback) {
        SfLog.d(TAG, "stopPush:");
        // The intent is recorded before the connectivity check, so it stays recorded when the call
        // returns early while offline.
        session.recordPushStop(true);

        // Offline: the broadcast reports failure with code -1 and "time out", and the caller's
        // callback is not invoked.
        if (!NetWorkChangeReceiver.isNetworkConnected()) {
            broadcaster.onStopPushAck(null);
            return;
        }

        MqttPushStopTask.getInstance().setCallback(new ResultCallback<MqttPushStopAck>() {
            @Override
            public void onResult(MqttPushStopAck ack) {
                // The record is cleared only when a result arrives; the error path below leaves it
                // set.
                session.recordPushStop(false);
                // reportSuccess signals onError(0, "") whatever the ack's return code is; a
                // non-zero code shows up only in the broadcast.
                reportSuccess(ack, callback);
                broadcaster.onStopPushAck(ack);
                // isConnected reads this flag: a stop ack clears it, and start and alias-bind acks
                // set it.
                PushConnectRequest.getInstance().setPushState(false);
            }

            @Override
            public void onError(int errorCode, int errorMsg) {
                reportAckResult(null, callback);
                // This reports through the stop-ack broadcast, as the stop path does.
                broadcaster.onStopPushAck(null);
            }
        });

        taskManager.send(MqttPushStopTask.getInstance());
    }

    @Override
    public void startPush(PushErrorCallback callback) {
        SfLog.d(TAG, "startPush:");
        session.recordPushStart(true);
        if (!NetWorkChangeReceiver.isNetworkConnected()) {
            broadcaster.onStartPushAck(null);
            return;
        }

        PushStartRequest.getInstance().setCallback(new ResultCallback<MqttPushStartAck>() {
            @Override
            public void onResult(MqttPushStartAck ack) {
                session.recordPushStart(false);
                reportSuccess(ack, callback);
                broadcaster.onStartPushAck(ack);
                PushConnectRequest.getInstance().setPushState(true);
            }

            @Override
            public void onError(int errorCode, int errorMsg) {
                reportAckResult(null, callback);
                broadcaster.onStartPushAck(null);
            }
        });

        taskManager.send(PushStartRequest.getInstance());
    }

    @Override
    public void onTagMessage(MqttPushMessage pushMessage) {
        broadcaster.onTagMessage(pushMessage);
    }

    @Override
    public void bindAlias(String alias, PushErrorCallback callback) {
        SfLog.d(TAG, "bindAlias alias:%s", alias);

        // The alias stays recorded until an ack arrives, and onResult clears it with null.
        session.recordAlias(alias);
        if (!NetWorkChangeReceiver.isNetworkConnected()) {
            broadcaster.onBindAliasAck(null);
            return;
        }

        BindAliasRequest.getInstance().setAlias(alias);
        BindAliasRequest.getInstance().setCallback(new ResultCallback<MqttPushBindAliasAck>() {
            @Override
            public void onResult(MqttPushBindAliasAck ack) {
                session.recordAlias(null);
                reportSuccess(ack, callback);
                broadcaster.onBindAliasAck(ack);
                PushConnectRequest.getInstance().setPushState(true);
            }

            @Override
            public void onError(int errorCode, int errorMsg) {
                reportAckResult(null, callback);
                broadcaster.onBindAliasAck(null);
            }
        });

        BindAliasRequest.getInstance().setAlias(alias);
        taskManager.send(BindAliasRequest.getInstance());
    }

    @Override
    public void bindTags(String tags, PushErrorCallback callback) {
        SfLog.d(TAG, "bindTags:%s", tags);
        session.recordTags(tags);
        if (!NetWorkChangeReceiver.isNetworkConnected()) {
            broadcaster.onBindTagsAck(null);
            return;
        }
        BindTagsRequest.getInstance().setTags(tags);
        BindTagsRequest.getInstance().setCallback(new ResultCallback<MqttPushBindTagsAck>() {
            @Override
            public void onResult(MqttPushBindTagsAck ack) {
                // Same pattern as bindAlias, except that a tags ack does not touch the push-state
                // flag.
                session.recordTags(null);
                reportSuccess(ack, callback);
                broadcaster.onBindTagsAck(ack);
            }

            @Override
            public void onError(int errorCode, int errorMsg) {
                reportAckResult(null, callback);
                broadcaster.onBindTagsAck(null);
            }
        });

        taskManager.send(BindTagsRequest.getInstance());
    }

    /**
     * Every error path in this class passes null, giving code -1 and "time out". A non-null ack
     * passes its return code and the message from TcpConstants, and the log shows which follow-up
     * TcpConstants chose through call[0]: 1, 0 or another value.
     */
    private void reportAckResult(final MqttPushRootAck rootAck, final PushErrorCallback callback) {
        if (callback == null) {
            return;
        }

        if (rootAck == null) {
            callback.onError(-1, "time out");

        } else {
            int[] call = new int[1];
            callback.onError(rootAck.getReturnCode(), TcpConstants.getErrorMessage(rootAck.getReturnCode(), call));
            SfLog.d(TAG, "result to call=%s",
                    call[0] == 1 ? "CMD_CHANGE_IP" : call[0] == 0 ? "CMD_RE_CONN" : "CMD_OTHER");
        }
    }

    /**
     * Success is reported through onError with code 0 and an empty message; rootAck is not read.
     */
    private void reportSuccess(final MqttPushRootAck rootAck, final PushErrorCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onError(0, "");
    }

    /**
     * Reflects the last start, alias-bind or stop ack rather than the socket state.
     */
    public boolean isConnected() {
        return PushConnectRequest.getInstance().isPushState();
    }

    @Override
    public void onDestroy() {
        taskManager.onDestroy();
    }

    public void reConnect() {
        // Passes true to reConn, whereas TcpTaskManager.reConnect passes false.
        taskManager.reConn(true);
    }
}
