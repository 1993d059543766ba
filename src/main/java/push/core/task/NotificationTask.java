/*
 * Posts a prepared notification through NotificationUtil when the runner reaches this task.
 */
package push.core.task;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.util.NotificationUtil;

/**
 * show notification message to the notification bar
 */
public class NotificationTask extends PushTask {

    public NotificationCompat.Builder builder;

    public NotificationTask(Context context, NotificationCompat.Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public boolean handle() {
        NotificationUtil.getInstance(context).notify(builder);
        // Returning false lets the runner go on to the next task after posting.
        return false;
    }


}
