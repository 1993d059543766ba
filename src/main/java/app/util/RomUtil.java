/*
 * Picks the status-bar icon darkening method by checking, in order, the version-name property, the
 * display build string and the SDK level. The first match wins, even on API 23+ devices.
 */
package app.util;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Tells which way the status bar icons of this ROM are darkened: 1 MIUI (window extra flag),
 * 2 Flyme (window attribute flag), 3 the system's light status bar (API 23+), 0 none.
 */
public class RomUtil {
    public static final int ROM_OTHER = 0;
    public static final int ROM_MIUI = 1;
    public static final int ROM_FLYME = 2;
    public static final int ROM_SYSTEM = 3;

    public static int getRomType() {
        // Any non-empty value of this property means ROM_MIUI, whatever the API level.
        if (!getSystemProperty("ro.miui.ui.version.name").isEmpty()) {
            return ROM_MIUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return ROM_FLYME;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ROM_SYSTEM;
        }
        return ROM_OTHER;
    }

    /** MIUI 9 and later ("V9"...) darken the icons through the system flag as well. */
    public static boolean isNewMiui() {
        String name = getSystemProperty("ro.miui.ui.version.name");
        // E.g. "V12" gives 12 ≥ 9, which is true, and "V8" gives false. An unset property, or
        // "V9.5" (not an integer), also gives false.
        if (!name.startsWith("V")) {
            return false;
        }
        try {
            return Integer.parseInt(name.substring(1)) >= 9;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A system property, or "" when it is unset or cannot be read. */
    private static String getSystemProperty(String key) {
        try {
            // The class is not in the public SDK, so it is reached by reflection. Any failure,
            // including a missing class, returns "".
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, "");
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
