/*
 * Sends a bind-tags message built from the tags field and reports the acknowledgement to an
 * optional callback. Callers set tags and callback on the shared instance before encoding.
 * onTaskEnd sends an ack with return code 0 to onResult and sends every other outcome to onError.
 */
package app.push.mqtt.request;

import com.sf.sgs.access.protocol.wire.push.MqttPushBindTags;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTagsAck;
import com.tencent.mars.link.Task;
import com.tencent.mars.xlog.SfLog;

public class BindTagsRequest extends Task<MqttPushBindTags, MqttPushBindTagsAck> {

    public static final String TAG = "MqttBindTagsRequest";

    /**
     * Shared instance, so tags and callback set by one caller are visible to, and overwritten by,
     * the next.
     */
    public static final BindTagsRequest instance = new BindTagsRequest();

    public static BindTagsRequest getInstance() {
        return instance;
    }

    public ResultCallback<MqttPushBindTagsAck> callback;
    /**
     * Sent unchanged as one string field; nothing here splits, trims or checks it.
     */
    public String tags;

    public ResultCallback<MqttPushBindTagsAck> getCallback() {
        return callback;
    }

    public String getTags() {
        return tags;
    }

    @Override
    public MqttPushBindTags onPreEncode() {
        MqttPushBindTags message = new MqttPushBindTags();
        message.setTags(tags);
        SfLog.d(TAG, "绑定标签:%s", tags);
        setRetryCount(3);
        setPriority(0);
        return message;
    }

    @Override
    public void onTaskEnd(MqttPushBindTagsAck responseMessage, int errType, int errCode) {
        super.onTaskEnd(responseMessage, errType, errCode);
        // A null ack means no response arrived, and like a non-zero return code it reaches onError
        // with the framework's errType and errCode.
        if (responseMessage != null && responseMessage.getReturnCode() == 0) {
            SfLog.d(TAG, "绑定标签成功");
            if (callback != null) {
                callback.onResult(responseMessage);
            }
        } else {
            SfLog.d(TAG, "绑定标签失败");
            if (callback != null) {
                callback.onError(errType, errCode);
            }
        }
    }

    public void setCallback(ResultCallback<MqttPushBindTagsAck> callback) {
        this.callback = callback;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
