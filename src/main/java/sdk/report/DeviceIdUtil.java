/*
 * Derives a per-device identifier by hashing the Android ID together with a string of build
 * properties into a name-based UUID. The first result is cached for the life of the process, so
 * every caller sees the same value.
 */
package sdk.report;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * deviceId生成
 */
public class DeviceIdUtil {
    /**
     * Holds the generated id once getDeviceId has run. It is volatile so that the unlocked first
     * check in getDeviceId sees a value written inside the lock.
     */
    public static volatile String cachedDeviceId;

    public static String generateDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Fields are joined with '#', giving "<androidId>#BOARD#BRAND#...#SERIAL", so identical
        // inputs always map to the same UUID.
        String id = androidId + "#" + buildDeviceFingerprint();
        String deviceId = androidId;
        try {
            // nameUUIDFromBytes produces an MD5-based version 3 UUID; if the charset lookup
            // throws, the raw Android ID is returned instead.
            UUID uuid = UUID.nameUUIDFromBytes(id.getBytes("utf8"));
            deviceId = uuid.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            synchronized (DeviceIdUtil.class) {
                // Re-checked under the lock so that two threads racing past the first check
                // generate the id only once; an empty cached value counts as absent.
                if (TextUtils.isEmpty(cachedDeviceId)) {
                    cachedDeviceId = generateDeviceId(context);
                }
            }
        }
        return cachedDeviceId;
    }

    public static String buildDeviceFingerprint() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Build.BOARD).append('#');
        stringBuilder.append(Build.BRAND).append('#');
        stringBuilder.append(Build.CPU_ABI).append('#');
        stringBuilder.append(Build.DEVICE).append('#');
        stringBuilder.append(Build.DISPLAY).append('#');
        stringBuilder.append(Build.HOST).append('#');
        stringBuilder.append(Build.ID).append('#');
        stringBuilder.append(Build.MANUFACTURER).append('#');
        stringBuilder.append(Build.MODEL).append('#');
        stringBuilder.append(Build.PRODUCT).append('#');
        stringBuilder.append(Build.TAGS).append('#');
        stringBuilder.append(Build.TYPE).append('#');
        stringBuilder.append(Build.USER).append('#');
        stringBuilder.append(Build.SERIAL);
        return stringBuilder.toString();
    }
}
