/*
 * init stores the application context in a volatile static field and passes it to
 * KeepAliveUtils.setOmmAdjLower. An application context is not a Service, so that call only sets
 * the keep-alive flag.
 */
package com.sf.keepalive;

import android.content.Context;

/**
 * App-side switch of the keep-alive: records that the app asked for it; the push service applies
 * it through KeepAliveUtils when it starts.
 */
public class KeepAliveManager {

    public static volatile Context context;

    public static void init(Context context) {
        KeepAliveManager.context = context.getApplicationContext();
        KeepAliveUtils.setOmmAdjLower(KeepAliveManager.context);
    }
}
