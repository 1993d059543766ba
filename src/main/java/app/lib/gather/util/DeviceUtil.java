/*
 * Reads the newest last-known location from every enabled provider, without ever asking for a
 * fresh fix.
 */
package app.lib.gather.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 最近一次已知位置 {纬度, 经度}；无定位权限或无位置时为 {-1, -1}
     */
    public static double[] getLastKnownLocation(Context context) {
        double[] result = new double[]{-1, -1};
        // && binds tighter than ||, so the method gives up when context is null or when neither
        // fine nor coarse location is granted. Either permission on its own is enough.
        if (context == null
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return result;
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            // getProviders(true) lists only enabled providers. A provider with no fix returns null
            // and is skipped.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                // Keeps the fix with the latest getTime, so a stale GPS fix loses to a newer
                // network fix.
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
            // The result is only filled after the loop, so an exception part-way leaves {-1, -1}.
            if (last != null) {
                result[0] = last.getLatitude();
                result[1] = last.getLongitude();
            }
        } catch (SecurityException e) {
            // 权限在检查后被收回
        }
        return result;
    }
}
