package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the X5 browser-core loader. There is no X5 core here: the web views run on
 * Android's own android.webkit, so initialising reports at once that the system core is used.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5Core false: the system core is in use */
        void onViewInitFinished(boolean isX5Core);
    }

    /**
     * Ignored here; real X5 applies these settings when it loads its core.
     */
    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
