/*
 * Derives a device identifier that stays the same across calls. The Android ID and a fixed list of
 * Build fields are joined with "#" and hashed into a name-based (version 3, MD5) UUID, and the
 * result is cached in a volatile static behind a double-checked lock.
 */
package device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceId {
    public static volatile String cachedId;

    public static String createDeviceId(Context context) {

        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // A null Android ID becomes the text "null" in the seed.
        String deviceIdSeed = androidId + "#" + buildDeviceInfo();
        try {
            return UUID.nameUUIDFromBytes(deviceIdSeed.getBytes("utf8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the charset name is rejected; the raw Android ID is returned instead
        // of a UUID.
        return androidId;
    }

    public static String getDeviceId(Context context) {
        // The first value computed is reused for the life of the process; only an empty or null
        // cache triggers a new computation.
        if (TextUtils.isEmpty(cachedId)) {
            synchronized (DeviceId.class) {
                if (TextUtils.isEmpty(cachedId)) {
                    cachedId = createDeviceId(context);
                }
            }
        }
        return cachedId;
    }

    public static String buildDeviceInfo() {
        // Fields are joined with "#" in a fixed order; reordering them changes every derived id.
        // Only fields that a system update keeps are taken (not DISPLAY, HOST or ID).
        return Build.BOARD + "#" +
                Build.BRAND + "#" +
                Build.CPU_ABI + "#" +
                Build.DEVICE + "#" +
                Build.MANUFACTURER + "#" +
                Build.MODEL + "#" +
                Build.PRODUCT + "#" +
                Build.TAGS + "#" +
                Build.TYPE + "#" +
                Build.USER + "#" +
                Build.SERIAL;
    }
}
