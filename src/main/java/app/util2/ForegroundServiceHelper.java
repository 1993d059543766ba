/*
 * Promotes a running Service to the foreground on Android O and later. It first registers a
 * notification channel whose id and name are the service's class string, then posts an empty
 * notification on that channel with id 1. The companion method starts a service through the O-era
 * call, which expects the started service to make that promotion shortly afterwards.
 */
package app.util2;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ForegroundServiceHelper {

    @TargetApi(Build.VERSION_CODES.O)
    public static void startForegroundWithChannel(Service service) {
        // 创建 NotificationChannel
        String channelId = service.getClass().toString();
        NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);

        // 创建通知
        Notification notification = new Notification.Builder(service.getApplicationContext(), channelId).build();

        // 启动前台服务
        service.startForeground(1, notification);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
