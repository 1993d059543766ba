/*
 * Reads facts about the app through PackageManager and ActivityManager: manifest meta-data, icon,
 * label, version code and name, process names, the top task's package and whether a package is
 * installed. Most lookups cache their result in public static fields. The getters that cache are
 * synchronized on the class, so their check-then-fill steps never interleave. Meta-data is cached
 * per key in a map and passed through convertMetaValue, so a numeric value can be requested as a
 * String. Failures are logged and replaced by the caller's default or a fixed fallback.
 */
package app.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrefUtil {

    public static final String TAG = "ApplicationUtil";

    /**
     * Stays null until getVersionName succeeds once.
     */
    public static String versionName;

    /**
     * -1 means not yet read; getVersionCode returns any other value directly.
     */
    public static int versionCode = -1;

    /**
     * Filled by getAppIcon. A failed lookup stores null, so the next call tries again.
     */
    public static Drawable appIcon;

    /**
     * Filled by getAppName. A failed lookup stores null, so the next call tries again.
     */
    public static String appLabel;

    /**
     * 已读取的 meta-data 缓存
     */
    public static Map<String, Object> metaDataCache = new HashMap<>();

    public static synchronized <T> T getMetaData(Context context, String key, T defaultValue) {
        // A cached value is converted against this call's defaultValue, so different callers can
        // read the same key as different types.
        Object metaDataValue = metaDataCache.get(key);
        if (metaDataValue != null) {
            return convertMetaValue(defaultValue, metaDataValue);
        }
        PackageManager pm;
        ApplicationInfo applicationInfo;
        if (context != null) {
            String pkgName;
            try {
                pm = context.getPackageManager();
                pkgName = context.getPackageName();
                applicationInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                // metaData is null when the manifest declares no meta-data. The resulting
                // NullPointerException is caught below and the default is returned.
                Object value = applicationInfo.metaData.get(key);
                // Keys that are absent are not cached, so each later call for such a key queries
                // PackageManager again.
                if (value != null) {
                    metaDataCache.put(key, value);
                    return convertMetaValue(defaultValue, value);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, e.toString());
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
        return defaultValue;
    }

    public static synchronized Drawable getAppIcon(Context context) {
        if (appIcon != null) {
            return appIcon;
        }
        Drawable drawable = null;
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                drawable = packageManager.getApplicationIcon(applicationInfo);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, e.toString());
            }
        }
        appIcon = drawable;
        return drawable;
    }

    public static synchronized String getAppName(Context context) {
        if (appLabel != null) {
            return appLabel;
        }
        String applicationName = null;
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, e.toString());
            }
        }
        appLabel = applicationName;
        return applicationName;
    }

    public static <T> T convertMetaValue(T defaultValue, Object value) {
        // Only Number to String is converted; for example, meta-data 123 read with the default "0"
        // gives "123". Any other pair is returned through an unchecked cast, so the caller's type
        // must match the type of the stored value.
        if (value instanceof Number && defaultValue instanceof String) {
             return (T) value.toString();
        }
        return (T) value;
    }

    public static String getProcessName(Context context, int pid) {
        // Scans the running processes for a matching pid. It returns null when the list is null or
        // no entry matches.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static String getTopPackageName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only the top task and takes the first entry, so it expects at least one entry
        // to be returned.
        ComponentName componentName = activityManager.getRunningTasks(1).get(0).topActivity;
        return componentName.getPackageName();
    }

    public static synchronized int getVersionCode(Context context) {
        // -1 is the not-yet-read marker; after the first successful read, the real code is cached.
        if (versionCode != -1) {
            return versionCode;
        }
        PackageManager pm;
        if (context != null) {
            String pkgName ;
            try {
                pm = context.getPackageManager();
                pkgName = context.getPackageName();
                PackageInfo pi = pm.getPackageInfo(pkgName, 0);
                versionCode = pi.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, e.toString());
                // Returns 1 on failure or for a null context without caching it, so a later call
                // tries again.
                return 1;
            }
        } else {
            return 1;
        }
        return versionCode;
    }

    public static synchronized String getVersionName(Context context) {
        if (versionName != null) {
            return versionName;
        }
        PackageManager pm;
        if (context != null) {
            String pkgName ;
            try {
                pm = context.getPackageManager();
                pkgName = context.getPackageName();
                PackageInfo pi = pm.getPackageInfo(pkgName, 0);
                versionName = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, e.toString());
                // Returns "1.0.0" on failure or for a null context without caching it, so a later
                // call tries again.
                return "1.0.0";
            }
        } else {
            return "1.0.0";
        }
        return versionName;
    }

    public static synchronized boolean isPackageInstalled(Context context, String packageName) {
        // Scans every installed package and matches names exactly and case-sensitively.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo pack : packages) {
            if (pack.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
