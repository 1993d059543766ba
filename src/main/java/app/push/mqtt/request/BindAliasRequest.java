/*
 * Sends a bind-alias message and reports the acknowledgement to an optional callback. A caller
 * sets alias and callback on the shared instance before the task is encoded. onPreEncode copies
 * alias into the outgoing message. onTaskEnd then routes the ack to onResult when its return code
 * is 0, and to onError otherwise.
 */
package app.push.mqtt.request;

import com.sf.sgs.access.protocol.wire.push.MqttPushBindAlias;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAliasAck;
import com.tencent.mars.link.Task;
import com.tencent.mars.xlog.SfLog;

public class BindAliasRequest extends Task<MqttPushBindAlias, MqttPushBindAliasAck> {

    public static final String TAG = "MqttBindAliasRequest";

    /**
     * Single shared instance whose alias and callback are plain mutable fields, so whatever was
     * set last before encoding is what gets sent and notified.
     */
    public static final BindAliasRequest instance = new BindAliasRequest();

    public static BindAliasRequest getInstance() {
        return instance;
    }

    public String alias;

    public ResultCallback<MqttPushBindAliasAck> callback;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public ResultCallback<MqttPushBindAliasAck> getCallback() {
        return callback;
    }

    @Override
    public MqttPushBindAlias onPreEncode() {
        MqttPushBindAlias message = new MqttPushBindAlias();
        message.setAlias(alias);
        SfLog.d(TAG, "绑定别名:%s", alias);
        // Retry count and priority are applied during encoding, so they are set again each time
        // this task builds a message.
        setRetryCount(3);
        setPriority(0);
        return message;
    }

    @Override
    public void onTaskEnd(MqttPushBindAliasAck responseMessage, int errType, int errCode) {
        super.onTaskEnd(responseMessage, errType, errCode);
        // Success needs both a non-null ack and return code 0. A null ack (no response) or any
        // other code goes to onError with the framework's errType and errCode, not the ack's own
        // return code.
        if (responseMessage != null && responseMessage.getReturnCode() == 0) {
            SfLog.d(TAG, "绑定别名成功");
            if (callback != null) {
                callback.onResult(responseMessage);
            }
        } else {
            SfLog.d(TAG, "绑定别名失败");
            if (callback != null) {
                callback.onError(errType, errCode);
            }
        }
    }

    public void setCallback(ResultCallback<MqttPushBindAliasAck> callback) {
        this.callback = callback;
    }
}
