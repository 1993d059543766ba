/*
 * Mars link Task that builds an MqttPushStop request and, when the task ends, reports the
 * MqttPushStopAck or the error codes to an optional ResultCallback. One shared instance is exposed
 * through getInstance. Its callback field belongs to that instance, so the last callback set
 * receives every later result.
 */
package app.push.mqtt.request;

import com.sf.sgs.access.protocol.wire.push.MqttPushStop;
import com.sf.sgs.access.protocol.wire.push.MqttPushStopAck;
import com.tencent.mars.link.Task;
import com.tencent.mars.xlog.SfLog;

public class MqttPushStopTask extends Task<MqttPushStop, MqttPushStopAck> {

    public static final String TAG = "MqttPushStopRequest";

    public static MqttPushStopTask getInstance() {
        return INSTANCE;
    }



    @Override
    public MqttPushStop onPreEncode() {
        MqttPushStop pushStop = new MqttPushStop();
        SfLog.d(TAG, "关闭推送...");

        // Sets up to three retries each time the request is encoded.
        setRetryCount(3);
        return pushStop;
    }

    @Override
    public void onTaskEnd(MqttPushStopAck pushStopAck, int errCode, int errType) {
        super.onTaskEnd(pushStopAck, errCode, errType);
        // Success needs both a non-null ack and return code 0. An ack with any other code is
        // reported through onError with the task's errCode and errType.
        if (pushStopAck != null && pushStopAck.getReturnCode() == 0) {
            SfLog.d(TAG, "关闭推送成功");
            if (this.callback != null) {
                this.callback.onResult(pushStopAck);
            }
        }
        else {
            SfLog.d(TAG, "关闭推送失败");
            if (this.callback != null) {
                this.callback.onError(errCode, errType);
            }
        }
    }

    public ResultCallback<MqttPushStopAck> callback;

    public void setCallback(ResultCallback<MqttPushStopAck> callback) {
        this.callback = callback;
    }

    public ResultCallback<MqttPushStopAck> getCallback() {
        return this.callback;
    }



    /**
     * Built during class initialization, so getInstance never returns null.
     */
    public static final MqttPushStopTask INSTANCE = new MqttPushStopTask();
}
