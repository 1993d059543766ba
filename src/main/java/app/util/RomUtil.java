package app.util;

import android.os.Build;

/**
 * Tells the phone's system apart for StatusBarHelper: 1 MIUI, 2 Flyme, 3 any other on Android 6
 * or later (light status bar flag), 0 otherwise.
 */
public class RomUtil {

    public static int getRomType() {
        if (isMiui()) {
            return 1;
        }
        if (isFlyme()) {
            return 2;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 3 : 0;
    }

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /** MIUI on Android 7 or later, which also needs the system's light status bar flag. */
    public static boolean isNewMiui() {
        return isMiui() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
