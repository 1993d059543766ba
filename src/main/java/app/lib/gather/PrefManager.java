/*
 * Key-value store on SharedPreferences, with one file per appId ("sf_gather_" + appId), so two
 * appIds never share values. Writes use apply(), which returns at once and writes to disk in the
 * background.
 */
package app.lib.gather;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 埋点 SDK 的本地存储，每个 appId 一份
 */
public class PrefManager {

    public static final String KEY_LOCATION = "location";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_VERSION = "version";

    public final SharedPreferences prefs;

    public PrefManager(Context context, String appId) {
        // The application context is kept, so the manager never holds a shorter-lived Context.
        prefs = context.getApplicationContext().getSharedPreferences("sf_gather_" + appId, Context.MODE_PRIVATE);
    }

    /**
     * Unset keys read as 0, so "never saved" and "saved 0" look the same.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * "纬度,经度"，未保存时为空
     */
    public String getLocation() {
        return prefs.getString(KEY_LOCATION, null);
    }

    public void saveLocation(double latitude, double longitude) {
        // Stored as text through double-to-string, e.g. 22.5 and 114.1 give "22.5,114.1".
        prefs.edit().putString(KEY_LOCATION, latitude + "," + longitude).apply();
    }

    /**
     * 首次启动：还没有保存过设备记录
     */
    public boolean isFirstLaunch() {
        // Only the presence of the device_id key counts; its value is never looked at.
        return !prefs.contains(KEY_DEVICE_ID);
    }

    public void saveDeviceId(String value) {
        prefs.edit().putString(KEY_DEVICE_ID, value).apply();
    }

    /**
     * 已记录的版本（没有单独保存过时为首次启动记下的版本）与当前不同
     */
    public boolean needsUpdate(String version) {
        // Falls back to the device_id value as the saved version. Example: device_id "1.0", no
        // version key, needsUpdate("1.1") gives true. With neither key saved the result is false.
        String saved = prefs.getString(KEY_VERSION, prefs.getString(KEY_DEVICE_ID, null));
        return saved != null && !saved.equals(version);
    }

    public void saveVersion(String version) {
        prefs.edit().putString(KEY_VERSION, version).apply();
    }
}
