/*
 * Obtains a channel id for an app id from the server and caches it in memory and in the private
 * "config" shared preferences. The preference key is the app id as a decimal string. getChannelId
 * serves the cached value, loading it from preferences on first use. The request carries the app
 * id and a device info string, and a successful ack's JSON "channelId" is saved and passed to the
 * callback. appId must be set before any read, save or clear, because it forms the storage key.
 */
package app.push.mqtt.request;

import android.content.Context;
import android.content.SharedPreferences;

import app.tcp.push.context.AppContext;
import com.sf.sgs.access.protocol.wire.push.MqttPushGenChannelId;
import com.sf.sgs.access.protocol.wire.push.MqttPushGenChannelIdAck;
import com.tencent.mars.link.Task;
import com.tencent.mars.xlog.SfLog;

import device.info.DeviceInfo;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelIdRequest extends Task<MqttPushGenChannelId, MqttPushGenChannelIdAck> {

    public static final String TAG = "MqttChannelIdRequest";

    public final SharedPreferences preferences;

    /**
     * Built when the class is first initialised, and the constructor calls AppContext.getContext()
     * at that moment, so a context has to be available by then.
     */
    public static ChannelIdRequest instance = new ChannelIdRequest();

    public ChannelIdRequest() {
        Context appContext = AppContext.getContext().getApplicationContext();
        preferences = appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public interface ChannelIdCallback {
        void onSuccess(String channelId);

        void onFailure();
    }

    public static ChannelIdRequest getInstance() {
        return instance;
    }

    public int appId;

    public ChannelIdCallback callback;
    public String channelId;

    /**
     * Also overwrites the channelId field as a side effect, and returns null when the key is
     * absent. Example: appId 12 reads key "12".
     */
    private String loadChannelId() {
        String key = String.valueOf(appId);
        channelId = preferences.getString(key, null);
        SfLog.d(TAG, "readChannelIdFromFile:%s, key=%s", preferences.getString(key, ""), key);
        return channelId;
    }

    private void saveChannelId(String channelId) {
        String key = String.valueOf(appId);
        // commit writes synchronously, so the value is stored before onTaskEnd calls the success
        // callback.
        preferences.edit().putString(key, channelId).commit();
        SfLog.d(TAG, "saveChannelId:%s, key=%s", preferences.getString(key, ""), key);
    }

    public void clearChannelId() {
        String key = String.valueOf(appId);
        // Stores an empty string rather than removing the key; the in-memory channelId field is
        // reset so the next getChannelId reloads from storage.
        preferences.edit().putString(key, "").commit();
        channelId = null;
        SfLog.d(TAG, "clearChannelId:%s, key=%s", preferences.getString(key, ""), key);
    }

    public int getAppId() {
        return appId;
    }

    public ChannelIdCallback getCallback() {
        return callback;
    }

    public String getChannelId() {
        // After clearChannelId the stored value is an empty string. This reload then returns ""
        // rather than null, and later calls keep "" cached without reading storage again.
        if (channelId == null) {
            channelId = loadChannelId();
        }
        SfLog.d(TAG, "getChannelId:%s, key=%s", channelId, appId);
        return channelId;
    }

    @Override
    public MqttPushGenChannelId onPreEncode() {
        MqttPushGenChannelId message = new MqttPushGenChannelId();
        message.setAppId(appId);
        DeviceInfo info = new DeviceInfo(AppContext.getContext());
        String infoString = info.toString();
        message.setDeviceInfo(infoString);
        setRetryCount(0);
        SfLog.d(TAG, "获取chennelId：channelId:%s, appId:%s,info:%s", channelId, appId, infoString);
        return message;
    }

    @Override
    public void onTaskEnd(MqttPushGenChannelIdAck responseMessage, int errType, int errCode) {
        super.onTaskEnd(responseMessage, errType, errCode);
        // A null ack triggers no callback at all, while a non-zero return code calls onFailure.
        // The success path returns early, so the info log at the end runs only after a failure
        // code or a JSON error. After a JSON error neither callback is called.
        if (responseMessage != null) {
            String json = responseMessage.getResultJson();
            int returnCode = responseMessage.getReturnCode();
            if (responseMessage != null && responseMessage.getReturnCode() == 0) {
                String resultJson = responseMessage.getResultJson();
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    // getString throws when "channelId" is missing or the JSON is malformed, which
                    // jumps to the catch before anything is saved or reported.
                    channelId = jsonObject.getString("channelId");
                    saveChannelId(channelId);
                    SfLog.d(TAG, "生成channelId:%s成功", resultJson);
                    if (callback != null) {
                        callback.onSuccess(channelId);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                SfLog.d(TAG, "生成channelId失败");
                if (callback != null) {
                    callback.onFailure();
                }
            }
            SfLog.i(TAG, "returnCode:%s,json:%s", returnCode, json);
        }
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCallback(ChannelIdCallback callback) {
        this.callback = callback;
    }
}
