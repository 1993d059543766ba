/*
 * Sends the MQTT ping and logs whether a response came back. Every encoding returns the same
 * shared MqttPingReq instance, and the result is only logged, with no callback or state change.
 */
package app.push.mqtt.request;

import com.sf.sgs.access.protocol.wire.MqttPingReq;
import com.sf.sgs.access.protocol.wire.MqttPingResp;
import com.tencent.mars.link.Task;
import com.tencent.mars.xlog.SfLog;

public class HeartbeatRequest extends Task<MqttPingReq, MqttPingResp> {

    public static final String TAG = "MqttHeatBeatRequest";

    public static HeartbeatRequest instance=new HeartbeatRequest();
    public static HeartbeatRequest getInstance(){
        return instance;
    }

    @Override
    public MqttPingReq onPreEncode() {
        SfLog.d(TAG, "心跳...");
        return MqttPingReq.instance;
    }

    @Override
    public void onTaskEnd(MqttPingResp responseMessage, int errType, int errCode) {
        super.onTaskEnd(responseMessage, errType, errCode);
        // Any non-null response counts as success, because there is no return code to check.
        if (responseMessage != null) {
            SfLog.d(TAG, "心跳成功");
        } else {
            SfLog.d(TAG, "心跳失败 errType:%s, errCode:%s", errType, errCode);
        }
    }

}
