/*
 * Reads device identity and state from Android system services: identifiers, build fields, locale,
 * location and call state, memory class, and a brief screen wake. Each identifier getter that uses
 * TelephonyManager first checks READ_PHONE_STATE, and when it is denied it logs and returns a
 * fallback string instead of throwing. The typed device-id getters query TelephonyManager only on
 * API 23 to 28 and return an empty string otherwise. The location and call checks wrap the system
 * service in Objects.requireNonNull, so a missing service throws NullPointerException instead of
 * returning false.
 */
package app.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.Objects;

public class DeviceUtil {

    public static final String TAG = "DeviceUtil";

    public static String getAndroidId(Context context) {
        // Returns the ANDROID_ID value read through the context's content resolver.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * CDMA
     */
    public static String getCdmaDeviceId(Context context) {
        // The permission is checked before any TelephonyManager call. Denial is logged and gives
        // an empty string.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The typed lookup runs only on API 23 to 28. Below 23 and from 29 up, an empty string
            // is returned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return "";
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return "";
            }
            return telManager.getDeviceId(TelephonyManager.PHONE_TYPE_CDMA);
        }
        Log.e(TAG, "Have not permission to obtain type CDMA DeviceId");
        return "";
    }

    /**
     * 手机串号-DeviceId-IMEI
     */
    public static String getDeviceId(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // From API 29 the Android ID is returned instead of the telephony device id, so the
            // value's meaning depends on the OS level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return getAndroidId(context);
            }
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // On API 28 and below, the value comes from the untyped
            // TelephonyManager.getDeviceId().
            return telManager.getDeviceId();
        }
        Log.e(TAG, "Have not permission to obtain DeviceId");
        return "";
    }

    /**
     * GSM
     */
    public static String getGsmDeviceId(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return "";
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return "";
            }
            return telManager.getDeviceId(TelephonyManager.PHONE_TYPE_GSM);
        }
        Log.e(TAG, "Have not permission to obtain type GSM DeviceId");
        return "";
    }

    /**
     * 国际移动用户识别码
     */
    public static String getImsi(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // The subscriber id is read only up to API 28. Later releases get an empty string even
            // when permission is granted.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) { // 28
                TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return telManager.getSubscriberId();
            }
            return "";
        }
        Log.e(TAG, "Have not permission to obtain IMSI");
        // Without permission this getter returns a string of zeros, not the empty string the other
        // getters use, so callers that compare against empty will see a value.
        return "000000";
    }

    /**
     * 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取Android SDK版本号
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取Android 当前OS版本号
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * GPS是否已开启
     */
    public static boolean isGpsEnabled(Context context) {
        // A missing LocationManager throws NullPointerException here rather than giving false.
        // Only the GPS provider is checked.
        boolean enabled = Objects.requireNonNull(
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (enabled) {
            Log.d(TAG, "GPS已打开");
        } else {
            Log.d(TAG, "GPS未打开");
        }
        return enabled;
    }

    /**
     * 获取应用内存上限（memoryClass，以M为单位；无 ActivityManager 时为 maxMemory 字节数）
     */
    public static long getMemorySize(Context context) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(mi);
            return manager.getMemoryClass();
        } else {
            // The unit depends on the branch. For example, the first branch returns 256 for 256
            // MB, while a 256 MB heap here returns 268435456 bytes.
            return Runtime.getRuntime().maxMemory();
        }
    }

    /**
     * PHONE_TYPE_NONE
     */
    public static String getNoneDeviceId(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return "";
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return "";
            }
            return telManager.getDeviceId(TelephonyManager.PHONE_TYPE_NONE);
        }
        Log.e(TAG, "Have not permission to obtain type none DeviceId");
        return "";
    }

    /**
     * SIP
     */
    public static String getSipDeviceId(Context context) {
        // The same API 23 to 28 range as the other typed getters, checked before the
        // TelephonyManager is fetched.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return "";
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return "";
            }
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telManager.getDeviceId(TelephonyManager.PHONE_TYPE_SIP);
        }
        Log.e(TAG, "Have not permission to obtain type SIP DeviceId");
        return "";
    }

    /**
     * 是否是香港地区
     */
    public static boolean isHongKongLocale() {
        Locale locale = Locale.getDefault();
        String locate = locale.getCountry();
        // Both language and country must match, ignoring case, so zh_HK gives true and en_HK gives
        // false.
        return "zh".equalsIgnoreCase(locale.getLanguage()) && "HK".equalsIgnoreCase(locate);
    }

    /**
     * 定位服务是否已开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled.
        return Objects.requireNonNull(locationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
                || Objects.requireNonNull(locationManager).isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 是否是台灣地區
     */
    public static boolean isTaiwanLocale() {
        // Locale.equals also compares script and extensions, so only a plain zh_TW default
        // matches, and a locale that also carries a script does not.
        return Locale.getDefault().equals(Locale.TAIWAN);
    }

    /**
     * 检测是否正在通话或来电
     */
    public static boolean isInCall(Context context) {
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // OFFHOOK covers an active or dialing call and RINGING an incoming one. IDLE gives false.
        return TelephonyManager.CALL_STATE_OFFHOOK == Objects.requireNonNull(telManager).getCallState()
                || TelephonyManager.CALL_STATE_RINGING == Objects.requireNonNull(telManager).getCallState();
    }

    /**
     * 是否是台湾或香港地区
     */
    public static boolean isChineseRegion() {
        // True for a default locale that matches either of the two checks above.
        return isTaiwanLocale() || isHongKongLocale();
    }

    /**
     * 唤醒屏幕
     */
    public static void wakeScreen(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // 0x80 为无公开常量的唤醒等级
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP | 0x80, "app:screenOn");
            // The timeout bounds the lock, and the immediate release means it is not held.
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired.
            wakeLock.acquire(3000);
            wakeLock.release();
        }
    }
}
