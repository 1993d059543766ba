/*
 * Reads the pixel size from the DisplayMetrics of the given context's resources. Nothing is
 * cached, so each call reads the values fresh.
 */
package app.device;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

/**
 * 设备信息
 */
public class DeviceInfo {

    /**
     * 屏幕尺寸 (宽, 高)，单位像素
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Pair<>(dm.widthPixels, dm.heightPixels);
    }
}
