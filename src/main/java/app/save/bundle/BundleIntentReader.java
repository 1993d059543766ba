/*
 * Reads typed values by key, trying a saved-state Bundle first, then an Intent's extras, then a
 * default. Each type has a plain getter that passes zero or the empty string as the default, and
 * an OrDefault variant that does the lookup. The field handlers call the OrDefault variants with
 * the default taken from their annotation.
 */
package app.save.bundle;

import android.content.Intent;
import android.os.Bundle;

public final class BundleIntentReader {

    public static int getInt(Intent intent, Bundle bundle, String key) {
        return getIntOrDefault(intent, bundle, key, 0);
    }

    public static int getIntOrDefault(Intent intent, Bundle bundle, String key, int defaultValue) {
        // A non-null Bundle wins even when it lacks the key: the default is returned and the
        // Intent is never consulted, so a restored state that lacks a key does not fall back to
        // launch extras.
        if (bundle != null) {
            // Bundle returns the default both when the key is missing and when it holds a value of
            // another type.
            return bundle.getInt(key, defaultValue);
        } else if (intent != null) {
            return intent.getIntExtra(key, defaultValue);
        } else {
            return defaultValue;
        }
    }


    public static long getLong(Intent intent, Bundle bundle, String key) {
        return getLongOrDefault(intent, bundle, key, 0L);
    }

    public static long getLongOrDefault(Intent intent, Bundle bundle, String key, long defaultValue) {
        if (bundle != null) {
            return bundle.getLong(key, defaultValue);
        } else if (intent != null) {
            return intent.getLongExtra(key, defaultValue);
        } else {
            return defaultValue;
        }
    }


    public static double getDouble(Intent intent, Bundle bundle, String key) {
        return getDoubleOrDefault(intent, bundle, key, 0.0);
    }

    public static double getDoubleOrDefault(Intent intent, Bundle bundle, String key, double defaultValue) {
        if (bundle != null) {
            return bundle.getDouble(key, defaultValue);
        } else if (intent != null) {
            return intent.getDoubleExtra(key, defaultValue);
        } else {
            return defaultValue;
        }
    }


    public static float getFloat(Intent intent, Bundle bundle, String key) {
        return getFloatOrDefault(intent, bundle, key, 0.0F);
    }

    public static float getFloatOrDefault(Intent intent, Bundle bundle, String key, float defaultValue) {
        if (bundle != null) {
            return bundle.getFloat(key, defaultValue);
        } else if (intent != null) {
            return intent.getFloatExtra(key, defaultValue);
        } else {
            return defaultValue;
        }
    }


    public static String getString(Intent intent, Bundle bundle, String key) {
        return getStringOrDefault(intent, bundle, key, "");
    }

    public static String getStringOrDefault(Intent intent, Bundle bundle, String key, String defaultValue) {
        if (bundle != null) {
            // Bundle.getString also returns the default when the key is explicitly mapped to null.
            return bundle.getString(key, defaultValue);
        } else if (intent != null) {
            // Intent offers no getStringExtra overload with a default, so a null result is mapped
            // to the default by hand.
            String value = intent.getStringExtra(key);
            return value == null ? defaultValue : value;
        } else {
            return defaultValue;
        }
    }
}
