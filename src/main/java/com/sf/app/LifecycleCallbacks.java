/*
 * Receives the Application's Activity lifecycle callbacks, remembers the Activity last resumed,
 * and passes resume and pause to SfGather as the actions "resume" and "pause". Activities whose
 * fully qualified class name is in the gather's filter set are still remembered but produce no
 * life info. The remembered Activity is held weakly and is cleared when it is destroyed or when
 * detach is called with null.
 */
package com.sf.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sf.gather.SfGather;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * 把 Activity 的前后台切换交给 {@link SfGather#onActivityLifeInfo}，过滤名单中的 Activity 除外
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public static final String ACTION_PAUSE = "pause";

    public final SfGather gather;
    /**
     * 当前在前台的 Activity
     */
    public WeakReference<Activity> current;

    public LifecycleCallbacks(SfGather gather) {
        this.gather = gather;
    }

    /**
     * 不再跟踪 activity（null 为任何 Activity）
     */
    public void detach(Activity activity) {
        // && binds tighter than ||: null clears whatever is current, otherwise only the Activity
        // currently remembered is cleared. Destroying an Activity that is not current leaves
        // current alone.
        if (activity == null || current != null && current.get() == activity) {
            current = null;
        }
    }

    private boolean filtered(Activity activity) {
        Set<String> filter = gather.getFilterActivities();
        // A null filter set filters nothing. Names are compared as full class names such as
        // "a.b.MainActivity", not as simple names.
        return filter != null && filter.contains(activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set before the filter check, so a filtered Activity still becomes current.
        current = new WeakReference<>(activity);
        if (!filtered(activity)) {
            gather.onActivityLifeInfo(activity, EventTracker.ACTION_RESUME);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!filtered(activity)) {
            gather.onActivityLifeInfo(activity, ACTION_PAUSE);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        detach(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
