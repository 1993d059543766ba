/*
 * Turns a server image path into its local cache file path with plain string and File work. No
 * file is read or created.
 */
package app.lib.kit.base.core.process;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Where a server image is kept on this device.
 */
public class ImageUtil {

    /**
     * The local file for a server path: the path's last segment in the app's image cache. For
     * example "upload/20240101/a.jpg" gives {cache}/images/a.jpg; an empty path gives "".
     */
    public static String getLocalPath(Context context, String serverPath) {
        if (TextUtils.isEmpty(serverPath)) {
            return "";
        }
        // With no '/' in the path, lastIndexOf gives -1, so the whole string is kept: "a.jpg"
        // gives {cache}/images/a.jpg.
        String name = serverPath.substring(serverPath.lastIndexOf('/') + 1);
        return new File(new File(context.getCacheDir(), "images"), name).getAbsolutePath();
    }
}
