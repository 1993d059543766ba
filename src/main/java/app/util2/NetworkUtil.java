/*
 * Answers connectivity questions from the active NetworkInfo that ConnectivityManager returns, and
 * lets callers subscribe to connectivity-change broadcasts. getActiveNetworkInfo is the shared
 * entry point, and any exception there, including one from a null context, yields null, which
 * every query treats as not connected.
 */
package app.util2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivity.getActiveNetworkInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断当前网络是否连接，包括wifi/mobile
     *
     * @return true表示网络已经连接
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo ni = getActiveNetworkInfo(context);
        // A network that exists but is still connecting reports false, because all three
        // conditions must hold.
        return ni != null && ni.isConnected() && ni.isAvailable();
    }

    /**
     * 判断当前网络是否Wifi
     *
     * @return true表示已经处于Wifi网络
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        NetworkInfo ni = getActiveNetworkInfo(context);
        // Only the active network's type is checked, so when Wi-Fi and mobile are both up this
        // reflects whichever network the system made the default.
        return ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 判断网络是不是moblie连接
     *
     * @return true表示已经处于mobile网络
     */
    public static boolean isMobileConnected(Context context) {
        if (context == null) {
            return false;
        }
        NetworkInfo ni = getActiveNetworkInfo(context);
        return ni != null && ni.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 网络连接变化时通知 receiver
     */
    public static void registerNetworkReceiver(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

}
