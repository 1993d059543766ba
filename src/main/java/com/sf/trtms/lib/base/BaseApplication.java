/*
 * Keeps the running Application in a static field, set in onCreate, for code that has no Context.
 */
package com.sf.trtms.lib.base;

import android.app.Application;

/**
 * The application of an app built on lib.base; it keeps itself for code that has no Context at
 * hand.
 */
public class BaseApplication extends Application {
    /**
     * Public and writable; onCreate assigns it after the platform's own setup.
     */
    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    /** The running application, or null before it was created. */
    public static Application getApplication() {
        return application;
    }
}
