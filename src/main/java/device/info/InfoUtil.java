/*
 * Static helpers that read device identity, build fields, display metrics, SIM data and
 * install-channel metadata from Android system services. Permission-gated lookups call
 * hasPermission first and return "" when it is refused. Most helpers catch exceptions and return
 * "" instead of throwing. The SIM helpers are the exception and let errors propagate. The device
 * ID is resolved once, kept in a static field and persisted in shared preferences, so it stays
 * stable across calls and launches.
 */
package device.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.mars.xlog.SfLog;

import java.util.UUID;

import app.util2.StringUtil;

public class InfoUtil {
    public static final String TAG = "InfoUtil";
    /**
     * Process-wide cache for getDeviceId. It is null until the first call and is then shared by
     * every caller, whatever Context they pass.
     */
    public static String cachedDeviceId;

    /**
     * Checks this app's own package with PackageManager. Any throwable, including a null context,
     * counts as not granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        try {
            return context.getPackageManager().checkPermission(permission,
                    context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable ignored) {
            ignored.printStackTrace();
            return false;
        }
    }

    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static String getCodeName() {
        return android.os.Build.VERSION.CODENAME;
    }

    public static String getDevice() {
        return android.os.Build.DEVICE;
    }

    public static String getSdkVersion() {
        return android.os.Build.VERSION.SDK;
    }

    public static String getCpuAbi() {
        return android.os.Build.CPU_ABI;
    }

    public static String getCpuAbi2() {
        return android.os.Build.CPU_ABI2;
    }

    /**
     * Resolves the ID in this order: the static cache, the "deviceId" key in the private
     * "deviceId" preferences file, TelephonyManager.getDeviceId, and finally a random UUID. A
     * stored empty string counts as missing. Once a value is stored, the telephony lookup is never
     * consulted again, so the same ID survives across launches.
     */
    public static String getDeviceId(Context context) {
        if (cachedDeviceId == null) {
            SharedPreferences sharedPref = context.getSharedPreferences("deviceId", Context.MODE_PRIVATE);
            cachedDeviceId = sharedPref.getString("deviceId", "");
            if (StringUtil.isEmpty(cachedDeviceId)) {
                try {
                    TelephonyManager tm = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    // If this throws, for example because READ_PHONE_STATE is not granted or the
                    // manager is null, cachedDeviceId keeps the empty string read from
                    // preferences, so the UUID fallback below takes over.
                    cachedDeviceId = tm.getDeviceId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (StringUtil.isEmpty(cachedDeviceId)) {
                    cachedDeviceId = UUID.randomUUID().toString();
                }
                // commit writes synchronously, so the value is on disk before the method returns.
                sharedPref.edit().putString("deviceId", cachedDeviceId).commit();
            }
        }
        return cachedDeviceId;
    }

    /**
     * Uses the application context's default display. The sizes are the display metrics Android
     * reports for that display.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metrics);
        return metrics;
    }

    /**
     * Same numbers as getScreenResolution but joined by "*", for example "1080*1920" instead of
     * "1080x1920".
     */
    public static String getScreenSize(Context context) {
        try {
            DisplayMetrics displayMetrics = getDisplayMetrics(context);
            return displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getImei(Context context) {
        try {
            if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm == null) return "";
                // getDeviceId itself may return null, and that null is passed through unchanged
                // rather than turned into "".
                return tm.getDeviceId();
            } else {
                SfLog.w(TAG, "Could not get permission of android.permission.READ_PHONE_STATE");
            }
        } catch (Throwable e) {
            SfLog.e(TAG, "get IMEI error" + e.getMessage());
        }
        return "";
    }

    public static String getImsi(Context context) {
        try {
            if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm == null) return "";
                return tm.getSubscriberId();
            } else {
                SfLog.w(TAG, "Could not get permission of android.permission.READ_PHONE_STATE");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the "InstallChannel" manifest meta-data entry through toString, so a numeric entry 123
     * becomes "123". If the app has no meta-data bundle, the resulting exception is caught and ""
     * is returned.
     */
    public static String getInstallChannel(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Object objChannel = appInfo.metaData.get("InstallChannel");
                if (objChannel != null) {
                    return objChannel.toString();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getScreenResolution(Context context) {
        try {
            DisplayMetrics displaymetrics = getDisplayMetrics(context);
            return displaymetrics.widthPixels + "x" + displaymetrics.heightPixels;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike the helpers above, this has no try/catch. A null TelephonyManager therefore throws to
     * the caller, and getSimOperator and getSimOperatorName below behave the same way.
     */
    public static String getSimCountryIso(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimCountryIso();
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperator();
    }

    public static String getSimOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperatorName();
    }

    public static String getWifiMacAddress(Context context) {
        try {
            if (hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                WifiManager wm = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                // The connection info is checked before use, so a missing Wi-Fi manager or missing
                // connection info both give "".
                if (wm == null || wm.getConnectionInfo() == null) return "";
                return wm.getConnectionInfo().getMacAddress();
            } else {
                SfLog.w(TAG, "Could not get permission of android.permission.ACCESS_WIFI_STATE");
            }
        } catch (Exception e) {
            SfLog.e(TAG, "get wifi address error" + e.getMessage());
        }
        return "";
    }
}
