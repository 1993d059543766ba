/*
 * Forwards activity resume and pause events to SfSdkManager as foreground true and false, so the
 * push connection is told whether an activity is in front. Activity creation is only logged and
 * its class name stored, and the other callbacks do nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.mars.xlog.SfLog;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "AppLifecycleCallbacks";
    public final SfSdkManager manager;
    /**
     * Class name of the most recently created activity, overwritten on each creation.
     */
    public String createdActivity;
    public String activityName;

    public ActivityLifecycleListener(SfSdkManager manager) {
        this.manager = manager;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.createdActivity = activity.getClass().getName();
        SfLog.d(TAG, "onActivityCreated:%s", createdActivity);
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {

        SfLog.d(TAG, "onActivityResumed:%s", activity.getClass().getName());
        // On an activity switch, Android pauses the old activity before resuming the new one, so
        // the flag goes false and then back to true.
        manager.setForeground(true);
    }

    public void onActivityPaused(Activity activity) {
        SfLog.d(TAG, "onActivityPaused:%s", activity.getClass().getName());
        manager.setForeground(false);
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

}
