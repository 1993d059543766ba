package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Posts the app's notifications on one channel, each builder under one id, so a new one replaces
 * the last.
 */
public class NotificationUtil {
    public static final String CHANNEL_ID = "wallet_notification";
    public static final int NOTIFICATION_ID = 1;
    private static volatile NotificationUtil instance;

    private final Context context;

    private NotificationUtil(Context context) {
        this.context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static NotificationUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationUtil.class) {
                if (instance == null) {
                    instance = new NotificationUtil(context);
                }
            }
        }
        return instance;
    }

    /** A builder on the app's channel with the app's icon. */
    public NotificationCompat.Builder getBuilder() {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0
                        ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_sync);
    }

    public void notify(NotificationCompat.Builder builder) {
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
