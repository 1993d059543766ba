/*
 * Singleton observer that keeps a status-bar notification in step with how many timed-task items
 * are outstanding. Counts live in the static COUNTS map inherited from TaskObserver, keyed by task
 * class simple name. onCountChanged records a positive count, and onTaskFinished subtracts one and
 * drops the key at zero; both then rebuild the notification through onTaskStarted.
 */
package app.task;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.sf.trtms.lib.base.BaseApplication;
import com.sf.trtms.lib.base.R;
import com.sf.trtms.lib.logger.Logger;

import app.util.DateUtil;
import app.util.NotificationUtil;
import app.util.PrefUtil;

import java.util.Map;

public class MinutelyTaskObserverManager extends TaskObserver<TimedTask, Integer, Void> {

    public static final String TAG = "MinutelyTaskObserverManager";


    public static MinutelyTaskObserverManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * INSTANCE is created when Holder is first loaded, and the JVM's class initialisation makes
     * that creation thread-safe.
     */
    public static class Holder {
        public static final MinutelyTaskObserverManager INSTANCE = new MinutelyTaskObserverManager();

        public static MinutelyTaskObserverManager getInstance() {
            return INSTANCE;
        }
    }


    private void showNotification() {
        int validCount = sumValidCounts();
        Context applicationContext = BaseApplication.getApplication();
        String ticker = String.format(applicationContext.getString(R.string.notify_background),
                PrefUtil.getAppName(applicationContext));
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent contentIntent = PendingIntent
                .getActivity(applicationContext, 0, new Intent(), flags);
        String contentText;
        boolean ongoing = true;
        // Example: counts {A=2, B=1} sum to 3 and give an ongoing uploading text. An empty map
        // gives 0 and the uploaded text with ongoing false, so the user can swipe the notification
        // away.
        if (validCount == 0) {
            ongoing = false;
            contentText = applicationContext.getResources()
                    .getString(R.string.notify_uploaded);
        } else {
            String fmt = applicationContext.getResources()
                    .getString(R.string.notify_uploading);
            contentText = String.format(fmt, validCount);
        }
        Logger.i(TAG, "contentText :" + contentText + "validCount:" + validCount);
        NotificationCompat.Builder builder = NotificationUtil
                .getInstance(applicationContext).getBuilder().setTicker(ticker)
                .setContentTitle(ticker).setContentIntent(contentIntent)
                .setWhen(DateUtil.getServerTime()).setContentText(contentText)
                .setOngoing(ongoing);

        NotificationUtil
                .getInstance(applicationContext).notify(builder);
    }

    @Override
    public void onCountChanged(TimedTask task, Integer count) {
        // Zero or negative counts are ignored here, and keys are removed only through
        // onTaskFinished. Because the key is the simple class name, two task classes with the same
        // simple name share one count.
        if (COUNTS != null && count > 0) {
            Logger.d(TAG, "key:" + task.getClass().getSimpleName() + "; value:" + count);
            COUNTS.put(task.getClass().getSimpleName(), count);
            onTaskStarted(task);
        }
    }

    @Override
    public Void onTaskStarted(TimedTask task) {
        showNotification();
        return null;
    }

    @Override
    public Void onTaskFinished(TimedTask task) {
        String key = task.getClass().getSimpleName();
        if (COUNTS != null && COUNTS.containsKey(key)) {
            Integer validCount = (Integer) COUNTS.get(key);
            // Example: a stored 1 becomes 0 and the key is removed, while a stored 3 becomes 2 and
            // is written back.
            validCount -= 1;
            if (validCount > 0) {
                COUNTS.put(key, validCount);
                Logger.d(TAG, "key:" + task.getClass().getSimpleName() + "; validCount:" + validCount);
            } else {
                COUNTS.remove(key);
            }
        }
        onTaskStarted(task);
        return null;
    }

    private int sumValidCounts() {
        int validCount = 0;
        if (COUNTS != null) {
            if (COUNTS.size() > 0) {
                for (Map.Entry<String, Object> entry : COUNTS.entrySet()) {
                    // Values are cast to int, so every value put into COUNTS must be an Integer.
                    validCount += (int) entry.getValue();
                }
            } else {
                COUNTS.clear();
            }
        }
        return validCount;
    }


}
