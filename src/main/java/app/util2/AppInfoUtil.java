/*
 * Reads the integer "AppId" from the application's manifest meta-data through PackageManager, and
 * getAppId turns any failure, such as a missing package or a null meta-data bundle, into a return
 * of 0.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppInfoUtil {
    public static int getAppId(Context context) {
        try {
            ApplicationInfo ai = getAppInfo(context);
            if (ai != null) {
                Bundle bundle = ai.metaData;
                // Bundle.getInt also gives 0 when the key is absent, so 0 means both "not set" and
                // "failed".
                return bundle.getInt("AppId");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static ApplicationInfo getAppInfo(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        return pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
    }
}
