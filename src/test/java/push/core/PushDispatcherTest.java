/*
 * Tests PushDispatcher's rate limit. A fresh PushClient gets a listener that records each
 * message's "n" and a 400 ms delay; then four push-confirm messages are dispatched inside one 60 s
 * window. The first three reach the listener during dispatch itself, the dispatcher switches to
 * DelayedPushStrategy, and the fourth turns up later in order.
 */
package push.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sf.db.push.PushMsgBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import d.j.i.c.j.util.SharedPreferenceUtil;

/**
 * The dispatcher's limit: three messages inside the window go out at once, the fourth goes to the
 * delayed strategy and arrives after the delay.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDispatcherTest {

    @Test
    public void fourthMessageInWindowIsDelayed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.init(app);
        List<String> received = new CopyOnWriteArrayList<>();
        // A new client replaces the process-wide one, so the listener and delay set here are the
        // only ones in force.
        PushClient.instance = new PushClient(false);
        PushClient.getInstance().setMessageListener((context, message) -> received.add(message.optString("n")));
        // The delay the delayed strategy waits before handing the fourth message on.
        PushClient.getInstance().setDelay(400);

        PushDispatcher dispatcher = new PushDispatcher();
        // A 60 s window, so all four dispatches, made at once, fall inside it.
        dispatcher.setIntervalMs(60_000);
        for (int i = 1; i <= 4; i++) {
            PushMsgBean bean = new PushMsgBean();
            bean.messageType = PushMsgBean.MSG_TYPE_PUSH_CONFIRM;
            bean.content = new JSONObject().put("n", String.valueOf(i)).toString();
            dispatcher.dispatch(app, bean);
        }

        // Checked right after dispatching: the first three were delivered synchronously.
        assertEquals(3, received.size());
        assertTrue(dispatcher.strategy instanceof DelayedPushStrategy);
        // Polls up to 5 s for the delayed fourth message, well past the 400 ms delay.
        long end = System.currentTimeMillis() + 5_000;
        while (received.size() < 4 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("4", received.get(3));
    }
}
