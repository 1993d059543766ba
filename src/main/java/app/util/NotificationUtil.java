/*
 * Lazily creates one shared instance that holds the application context and the
 * NotificationManager. On API 26 and later the constructor also registers the channel, named by
 * its own id, before anything is posted. getBuilder() hands out builders bound to that channel,
 * and notify() posts them under the fixed NOTIFY_ID.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Builds and shows the app's notifications on one channel; each notify replaces the notification
 * shown before.
 */
public class NotificationUtil {

    public static final String CHANNEL_ID = "app_notify";
    public static final int NOTIFY_ID = 1001;

    public static volatile NotificationUtil instance;

    public final Context context;
    public final NotificationManager manager;

    public NotificationUtil(Context context) {
        // Keeps the application context so that an Activity passed in is not held by the
        // singleton.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static NotificationUtil getInstance(Context context) {
        // Double-checked locking on the volatile field: only the first caller's context is used,
        // and later contexts are ignored.
        if (instance == null) {
            synchronized (NotificationUtil.class) {
                if (instance == null) {
                    instance = new NotificationUtil(context);
                }
            }
        }
        return instance;
    }

    /** A builder on the app's channel with the app icon. */
    public NotificationCompat.Builder getBuilder() {
        // A zero icon id means the application declares none, so a platform drawable is used
        // instead.
        int icon = context.getApplicationInfo().icon;
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat);
    }

    public void notify(NotificationCompat.Builder builder) {
        manager.notify(NOTIFY_ID, builder.build());
    }
}
