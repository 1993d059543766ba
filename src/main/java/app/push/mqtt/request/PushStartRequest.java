/*
 * Sends a push-start message with three retries at priority 0 and hands the ack to an optional
 * callback. A non-null ack with return code 0 goes to onResult. Anything else goes to onError with
 * the framework's errType and errCode.
 */
package app.push.mqtt.request;

import com.sf.sgs.access.protocol.wire.push.MqttPushStart;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartAck;
import com.tencent.mars.link.Task;
import com.tencent.mars.xlog.SfLog;

public class PushStartRequest extends Task<MqttPushStart, MqttPushStartAck> {

    public static final String TAG = "MqttPushStartRequest";

    /**
     * Shared instance, so only the callback set last is notified.
     */
    public static final PushStartRequest instance = new PushStartRequest();

    public static PushStartRequest getInstance() {
        return instance;
    }

    public ResultCallback<MqttPushStartAck> callback;

    @Override
    public MqttPushStart onPreEncode() {
        MqttPushStart message = new MqttPushStart();
        SfLog.d(TAG, "开启推送...");
        setRetryCount(3);
        setPriority(0);
        return message;
    }

    @Override
    public void onTaskEnd(MqttPushStartAck responseMessage, int errType, int errCode) {
        super.onTaskEnd(responseMessage, errType, errCode);
        // A null ack means no response arrived, and its onError receives framework error values
        // rather than a return code.
        if (responseMessage != null && responseMessage.getReturnCode() == 0) {
            SfLog.d(TAG, "开启推送成功");
            if (callback != null) {
                callback.onResult(responseMessage);
            }
        } else {
            SfLog.d(TAG, "开启推送失败");
            if (callback != null) {
                callback.onError(errType, errCode);
            }
        }
    }

    public void setCallback(ResultCallback<MqttPushStartAck> callback) {
        this.callback = callback;
    }
}
