/*
 * Tests TaskRunner with two tasks, a notification and repeated speech, run together by runAll. The
 * result is read back from Robolectric's shadows: the notification manager's posted notifications
 * and the TextToSpeech's record of spoken text.
 */
package push.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.NotificationUtil;
import push.core.task.NotificationTask;
import push.core.task.SpeechTask;

/**
 * A push is shown as a notification and spoken the asked number of times, the tasks run in order.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

    @Test
    public void notifiesAndSpeaksRepeatedly() {
        Application app = RuntimeEnvironment.getApplication();
        // The init listener does nothing; the shadow records spoken text whatever the init status.
        TextToSpeech tts = new TextToSpeech(app, status -> { });

        new TaskRunner.TaskRunnerBuilder()
                .addTask(new NotificationTask(app, NotificationUtil.getInstance(app).getBuilder()
                        .setContentTitle("load ready")))
                .addTask(new SpeechTask(app, tts, "load ready", 2))
                .runAll();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification must carry the title given to the builder.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("load ready", shown.extras.getString(Notification.EXTRA_TITLE));
        // The count of 2 given to SpeechTask gives two spoken entries.
        assertEquals(2, shadowOf(tts).getSpokenTextList().size());
    }
}
