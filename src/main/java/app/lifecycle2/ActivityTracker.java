/*
 * Application-wide lifecycle callbacks that keep weak references to created activities, remember
 * the resumed one, and tell registered listeners when the app leaves the foreground. Activities
 * are keyed by hash code in a sparse array. Their references are tied to a queue, so entries whose
 * activity was collected are purged on save-state and on destroy. A counter goes up on resume and
 * down on pause; only when it reaches zero is the process importance checked before listeners are
 * notified.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.sf.trtms.lib.logger.Logger;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * References made in onActivityCreated land here once their activity is garbage collected;
     * cleanUpRecycled drains the queue.
     */
    public ReferenceQueue<Activity> recycleQueue = new ReferenceQueue<>();
    /**
     * Keyed by activity.hashCode(), so two activities with equal hashes would overwrite each
     * other's entry.
     */
    public SparseArray<WeakReference<Activity>> activityRefs = new SparseArray<>();
    public List<ForegroundListener> listeners = new ArrayList<>();
    /**
     * Counts resumed activities: it rises on resume and falls on pause.
     */
    public int startedCount;
    /**
     * Starts null and is cleared on each pause, so getCurrentActivity needs a resume to have
     * happened first and returns null between a pause and the next resume.
     */
    public WeakReference<Activity> resumedActivity;

    /**
     * Foreground means a process of foreground importance lists this activity's package; a missing
     * ActivityManager counts as background.
     */
    private boolean isAppInBackground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : procInfos) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String pkg : info.pkgList) {
                    if (pkg.equals(activity.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }


    private void cleanUpRecycled() {
        Logger.e(" wtf, 开始遍历回收列表......");
        while (true) {
            // poll does not block, so the loop ends as soon as the queue is empty.
            Reference<? extends Activity> ref = recycleQueue.poll();
            if (ref == null) {
                break;
            }
            // A reference from the queue has already been cleared, so the entry is found by the
            // reference itself rather than by the activity.
            int index = activityRefs.indexOfValue((WeakReference<Activity>) ref);
            if (index >= 0) {
                activityRefs.removeAt(index);
            }
            Logger.e(" wtf, 有 activity 被回收了!!!");
        }
    }

    private void notifyBackground() {
        for (ForegroundListener listener : listeners) {
            listener.onBackground();
        }
    }

    public Activity getCurrentActivity() {
        return resumedActivity.get();
    }

    public void addListener(ForegroundListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    public interface ForegroundListener {
        void onBackground();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Registering with recycleQueue lets a later cleanUpRecycled notice that this activity was
        // collected.
        activityRefs.put(activity.hashCode(), new WeakReference<>(activity, recycleQueue));
        Logger.d("储存的 activity 为 " + activity.getClass().getCanonicalName());
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        startedCount++;
        resumedActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        startedCount--;
        resumedActivity.clear();
        // The count also reaches zero for a moment when moving between the app's own activities,
        // because the old one pauses before the new one resumes. The process importance check
        // keeps that case from being reported as background.
        if (startedCount == 0 && isAppInBackground(activity)) {
            notifyBackground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        cleanUpRecycled();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The entry is removed by key first, and then any references that were already collected
        // are drained.
        activityRefs.delete(activity.hashCode());
        cleanUpRecycled();
    }
}
