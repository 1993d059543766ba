/*
 * Gathers device identifiers for request headers and analytics. These are a unique id that depends
 * on the API level, a hashed device id cached in shared preferences, the IMEI when phone-state
 * permission is granted, and the wlan0 MAC address. It also finds the name of a running process by
 * pid. GatherUtil and RequestParamUtil read these values when building their maps.
 */
package zalsatia.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.sf.trtms.lib.logger.Logger;

import app.util.DeviceUtil;

import d.j.i.c.j.util.SharedPreferenceUtil;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProcessUtil {

    public static final String TAG = "ProfileDeviceUtil";

    /**
     * API 29 and up: Android ID. API 23 to 28: distinct non-empty ids joined by ", ", e.g. "A, B",
     * or "" if all are empty. Below 23: getDeviceId.
     */
    public static String getUniqueId(Context context) {

        String id;
        if (Build.VERSION.SDK_INT >= 29) { //android 10
            id = DeviceUtil.getAndroidId(context);
        } else if (Build.VERSION.SDK_INT >= 23) { //android 6.0~10
            // The list keeps insertion order and skips repeats. For example, none="", gsm="X",
            // cdma="X" and sip="Y" give "X, Y", with the shared value appearing once in its first
            // position.
            List<String> codes = new ArrayList<>();
            String noneDeviceId = DeviceUtil.getNoneDeviceId(context);
            String gsmDeviceId = DeviceUtil.getGsmDeviceId(context);
            String cdmaDeviceId = DeviceUtil.getCdmaDeviceId(context);
            String sipDeviceId = DeviceUtil.getSipDeviceId(context);

            if (!TextUtils.isEmpty(noneDeviceId)) {
                codes.add(noneDeviceId);
            }
            if (!TextUtils.isEmpty(gsmDeviceId)) {
                if (!codes.contains(gsmDeviceId)) {
                    codes.add(gsmDeviceId);
                }
            }
            if (!TextUtils.isEmpty(cdmaDeviceId)) {
                if (!codes.contains(cdmaDeviceId)) {
                    codes.add(cdmaDeviceId);
                }
            }
            if (!TextUtils.isEmpty(sipDeviceId)) {
                if (!codes.contains(sipDeviceId)) {
                    codes.add(sipDeviceId);
                }
            }
            id = TextUtils.join(", ", codes);

        } else {
            id = DeviceUtil.getDeviceId(context);
        }

        return id;
    }

    public static String getStoredDeviceId(Context context) {
        // The id is hashed once and cached under "device_id", so the stored and returned value is
        // the hash. An empty device id is not cached, so later calls try the lookup again.
        String deviceId = SharedPreferenceUtil.get("device_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtil.getDeviceId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                deviceId = HashUtil.hash(deviceId);
                SharedPreferenceUtil.put("device_id", deviceId);
            }
        }
        return deviceId;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        // Returns "" without READ_PHONE_STATE, before TelephonyManager is touched.
        int hasPHONESTATE = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (hasPHONESTATE != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        String imei;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Below API 26 and from API 29 the id comes from DeviceUtil.getDeviceId. Only API 26–28
        // call TelephonyManager.getImei, which first appeared in API 26.
        if (Build.VERSION.SDK_INT < 26 ||
                (Build.VERSION.SDK_INT >= 29)) {
            imei = DeviceUtil.getDeviceId(context);
        } else {
            imei = tm.getImei();
        }

        return imei;
    }

    /**
     * 获取物理地址 （ 如wifi 设备无线网卡）
     */
    public static String getMacAddress() {
        // Only the interface named wlan0 (any case) is examined, and the first one found decides
        // the result. A null hardware address returns "", any exception returns "", and having no
        // wlan0 at all falls through to the constant at the end.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits followed by a colon. For example,
                    // bytes 0x1A and 0x2B give "1A:2B:" before the trailing colon is removed.
                    res1.append(String.format("%02X:", b));
                }

                // The guard lets a zero-length address produce "" instead of failing on
                // deleteCharAt.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            Logger.e(TAG, ex);
            return "";
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 获取指定pid的进程名称
     */
    public static String getProcessName(Context context, int pid) {
        // Returns null when the process list is unavailable or no entry has the given pid.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

}
