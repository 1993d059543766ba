/*
 * Supplies a device id, plus push identifiers read from a private SharedPreferences file. The
 * device id is worked out from DeviceId's data; the push values are only read here.
 */
package app.lib.kit.base.core.process;

import android.content.Context;
import android.content.SharedPreferences;

import device.DeviceId;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备与推送标识
 */
public class ProcessUtil {

    public static final String PREFS = "process_ids";
    public static final String KEY_CLIENT_ID = "client_id";
    public static final String KEY_DEVICE_TOKEN = "device_token";

    /**
     * 由设备构建信息得出的 id（{@link DeviceId#getDeviceId} 已算出时用它）
     */
    public static String getDeviceId() {
        // A cached DeviceId value wins whenever it is non-empty.
        if (DeviceId.cachedId != null && !DeviceId.cachedId.isEmpty()) {
            return DeviceId.cachedId;
        }
        // nameUUIDFromBytes builds a name-based (MD5) UUID, so the same build info always gives
        // the same id across calls and reinstalls.
        return UUID.nameUUIDFromBytes(DeviceId.buildDeviceInfo().getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * 推送的 clientId，未保存时为空串
     */
    public static String getClientId(Context context) {
        return prefs(context).getString(KEY_CLIENT_ID, "");
    }

    /**
     * 推送的 deviceToken，未保存时为空串
     */
    public static String getDeviceToken(Context context) {
        return prefs(context).getString(KEY_DEVICE_TOKEN, "");
    }

    /**
     * Opened through the application context, so any Context passed in gives the same file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
