// Stand-in for Tencent Mars's entry class: no native library; it starts and stops the Java
// transport in com.tencent.mars.stn.StnLogic.
package com.tencent.mars;

import android.content.Context;
import android.os.Handler;

import com.tencent.mars.stn.StnLogic;

public class Mars {

    private static volatile Context context;
    private static volatile Handler handler;

    public static void init(Context context, Handler handler) {
        Mars.context = context;
        Mars.handler = handler;
    }

    /** Starts the transport; the long link opens on makesureLongLinkConnected. */
    public static void onCreate(boolean isFirstStartup) {
        // isFirstStartup is ignored; real Mars throws when a first startup comes before init.
        StnLogic.onCreate();
    }

    /** Closes the long link and drops all tasks. */
    public static void onDestroy() {
        StnLogic.onDestroy();
    }
}
