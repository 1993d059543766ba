/*
 * Receives broadcasts from the push connection layer and routes them by action. Network-status
 * broadcasts become a boolean passed to the PushClient connect listener. Push broadcasts carry a
 * PushMsgBean, which is acknowledged through SfSdkManager when required and then handed to
 * PushDispatcher; debug logging depends on PushClient's debug flag.
 */
package com.sf.trtms.lib.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.sf.db.push.PushMsgBean;

import app.lifecycle.SfSdkManager;
import push.core.PushClient;
import push.core.PushDispatcher;

/**
 * MessageReceiver:
 * 重写父类的接受消息方法 定义自己的功能
 */
public class MessageReceiver extends BroadcastReceiver {
    public static final String LOG_TAG = "SfPushLib";

    @Override
    public void onReceive(Context context, Intent intent) {
        dispatch(context, intent);
    }

    /**
     * 分发消息
     *
     * @param context Context
     * @param intent  Intent
     */
    private void dispatch(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with a null or empty action are ignored, as are any actions other than the
        // two handled below.
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "com_sf_tcp_network_action":
                    handleConnectionStatus(context, intent);
                    break;
                case "com_sf_tcp_push_action":
                    handlePushMessage(context, intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理接收到的消息
     *
     * @param context Context
     * @param intent  Intent
     */
    private void handlePushMessage(Context context, Intent intent) {
        PushMsgBean message = intent.getParcelableExtra("result");
        if (PushClient.getInstance().isDebug()) {
            Log.d(LOG_TAG, "[recv] push content is: " + message.getContent());
        }
        // Only messages flagged as needing confirmation are acknowledged by message id, and this
        // happens before the message is dispatched.
        if (message.isNeedConfirm()) {
            SfSdkManager.getInstance().confirmMsg(message.getMessageId());
        }
        PushDispatcher.getInstance().dispatch(context, message);
    }


    /**
     * 处理连接状态
     *
     * @param context Context
     * @param intent  Intent
     */
    private void handleConnectionStatus(Context context, Intent intent) {
        int code = intent.getIntExtra("Code", -1);
        // Only a code of exactly 10000 counts as connected; a missing "Code" extra falls back to
        // -1 and is reported as disconnected.
        boolean connect = code == 10000;
        if (PushClient.getInstance().isDebug()) {
            Log.d(LOG_TAG, "[recv] connection status is: " + connect);
        }
        PushClient.getInstance().getConnectListener().onConnectStatus(context, connect);
    }

}
