package com.taobao.weex;

import android.content.Context;

/**
 * Stand-in for the Weex host's page instance (no registry serves the Weex SDK): it only holds the
 * Context the host page runs in, which modules reach through {@code mWXSDKInstance}.
 */
public class WXSDKInstance {

    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
