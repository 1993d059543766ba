/*
 * Reads a string from a JSONObject and falls back to a default when the key is missing or the
 * object is null.
 */
package com.gardaro.sdk.united.internal.utils;

import org.json.JSONObject;

public class JsonUtils {
    public static String getStringOrDefault(final JSONObject jsonObject,
                                            final String key, String defaultString) {
        String value = defaultString;
        try {
            value = jsonObject.getString(key);
            // A JSON null, which reads as the text "null", becomes a Java null rather than the
            // default.
            if ("null".equals(value)) {
                value = null;
            }
        } catch (Exception e) {
            LogUtils.debug("JSONUtils","getString:JSONObject not contain key is:"+key);
        }
        return value;
    }
}
