/*
 * Sends a start-resend message in send-only mode with no retries, and writes a log line when the
 * task ends.
 */
package app.push.mqtt.request;

import com.sf.sgs.access.protocol.wire.push.MqttPushStartResend;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartResendAck;
import com.tencent.mars.link.Task;
import com.tencent.mars.xlog.SfLog;

/**
 * 推送恢复请求
 */
public class PushRestartRequest extends Task<MqttPushStartResend, MqttPushStartResendAck> {

    public static final String TAG = "MqttSendRestartRequest";

    @Override
    public MqttPushStartResend onPreEncode() {
        MqttPushStartResend message = new MqttPushStartResend();
        SfLog.d(TAG, "激活推送...");
        setSendOnly(true);
        setRetryCount(0);
        return message;
    }

    @Override
    public void onTaskEnd(MqttPushStartResendAck responseMessage, int errType, int errCode) {
        super.onTaskEnd(responseMessage, errType, errCode);
        // This log runs for every outcome, because responseMessage, errType and errCode are not
        // checked.
        SfLog.d(TAG, "激活推送成功");
    }
}
