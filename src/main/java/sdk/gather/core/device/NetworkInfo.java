/*
 * Reads the SIM operator name and the active network's type from system services. Every failure is
 * turned into an empty string, so these methods never return null.
 */
package sdk.gather.core.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * 运营商与网络类型，取不到时为空串
 */
public class NetworkInfo {

    public static String getCarrier(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = tm.getSimOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            // Any exception, including a null TelephonyManager, ends up here.
            return "";
        }
    }

    /**
     * "wifi"、"mobile" 等，无网络为 "none"
     */
    public static String getNetType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network, or one that is not connected, reports "none" rather than the
            // empty string.
            if (info == null || !info.isConnected()) {
                return "none";
            }
            // For example, a type name of "WIFI" becomes "wifi".
            return info.getTypeName().toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }
}
