/*
 * Reads a server setting through PrefUtil.getMetaData, with "" as the default.
 */
package app.location;

import android.content.Context;

import app.util.PrefUtil;

/**
 * Server addresses the host app gives the plug-in (HTTP_SERVER, WEBSOCKET_SERVER), kept as
 * meta-data in its manifest like the app's other settings.
 */
public class ServerConfig {

    /**
     * The value under the key, or an empty string when it is not set.
     */
    public static Object getValue(Context context, String key) {
        return PrefUtil.getMetaData(context, key, "");
    }
}
