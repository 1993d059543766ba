/*
 * Holds a process-wide volatile keep-alive flag and, when given a Service, moves that Service into
 * or out of the foreground. Any other context only changes the flag.
 */
package com.sf.keepalive;

import android.app.Service;
import android.content.Context;
import android.os.Build;

import app.util2.ForegroundServiceHelper;

/**
 * Keeps the push service's process at a low oom_adj by running the service in the foreground,
 * and lets it go back to the background.
 */
public class KeepAliveUtils {

    public static volatile boolean keepAlive;

    /** A service is put in the foreground; other contexts only record the wish. */
    public static void setOmmAdjLower(Context context) {
        keepAlive = true;
        // Going to the foreground with a notification channel is attempted only on API 26 and
        // above. On older versions a Service only gets the flag set.
        if (context instanceof Service && Build.VERSION.SDK_INT >= 26) {
            ForegroundServiceHelper.startForegroundWithChannel((Service) context);
        }
    }

    /** A service leaves the foreground; its notification is removed. */
    public static void removeKeepAlive(Context context) {
        // The flag is cleared before stopping, whatever kind of context is passed.
        keepAlive = false;
        if (context instanceof Service) {
            ((Service) context).stopForeground(true);
        }
    }
}
