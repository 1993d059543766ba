/*
 * Drives the real push stack end to end under Robolectric. The created SfPushService is wired in
 * for binding, and its start intent is delivered by hand. The test then checks, against PushServer
 * on loopback, login, alias and tag binding, delivery with storage and confirmation, dropping of a
 * duplicate, and logging in again after a dropped link. waitFor and idleFor pump the main looper
 * between checks so that posted work gets to run.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.sf.db.ConfirmLogic;
import com.sf.network.service.SfPushService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import d.j.i.c.j.util.SharedPreferenceUtil;
import app.lifecycle.SfSdkManager;
import app.push.mqtt.request.PushConnectRequest;
import db.push.PushMsgTable;
import example.HostExample;
import push.core.PushClient;
import pushserver.PushServer;

/**
 * The push jobs from PushClient.init against the push server stand-in on loopback: log in with
 * key agreement, bind an alias and a tag, receive a message to each once, store and confirm it,
 * drop a duplicate, log in again with the same key after the link drops.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private PushServer server;
    private ServiceController<SfPushService> service;

    @After
    public void tearDown() {
        // The property is cleared unconditionally, while the service and server are null-checked
        // in case the test failed before creating them.
        System.clearProperty(PushClient.HOSTS_PROPERTY);
        if (service != null) {
            service.destroy();
        }
        if (server != null) {
            server.close();
        }
        HostExample.endPushProcess();
    }

    @Test
    public void logsInBindsAliasReceivesConfirmsDropsDuplicateAndReconnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new PushServer(0);
        // Set before PushClient.init, so it is in place when the push stack starts.
        System.setProperty("mars.stn.reconnect_interval", "200");
        // the host app's init (the dispatcher reads the server time from these preferences)
        SharedPreferenceUtil.init(app);

        // the service the wrapper binds to and starts
        service = Robolectric.buildService(SfPushService.class).create();
        // Robolectric answers a bind to this component with the created service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SfPushService.class), service.get().onBind(null));

        System.setProperty(PushClient.HOSTS_PROPERTY, "127.0.0.1:" + server.getPort());
        PushClient.init(app, "12", "secret-12", false);
        // Copy-on-write lists, because the listeners may be called from threads other than the
        // test's.
        List<Boolean> connectStates = new CopyOnWriteArrayList<>();
        List<JSONObject> received = new CopyOnWriteArrayList<>();
        PushClient.getInstance().setConnectListener((context, connected) -> connectStates.add(connected));
        PushClient.getInstance().setMessageListener((context, message) -> received.add(message));

        // Robolectric records started services without running them, so the intent is taken here
        // and handed to the service.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        service.withIntent(start).startCommand(0, 1);

        // J1: channel id, connect with key agreement, status broadcast to the receiver
        waitFor(() -> connectStates.contains(true));
        assertTrue(PushConnectRequest.getInstance().isConnected());

        // J2: bind an alias
        PushClient.getInstance().bindAlias("driver-7");
        waitFor(() -> server.isAliasBound("driver-7"));

        // J3: receive, store, confirm
        long id = server.pushToAlias("driver-7", "{\"title\":\"load ready\"}");
        waitFor(() -> server.confirmState(id) != null);
        // The server's confirm state for the message is 3, while the stored row's is_confirm
        // reaches 2.
        assertEquals(Integer.valueOf(3), server.confirmState(id));
        waitFor(() -> confirmColumn(app, id) == 2);
        // The message was delivered exactly once to the message listener.
        assertEquals(1, received.size());
        assertEquals("load ready", received.get(0).getString("title"));

        // a push to a bound tag is received, stored and confirmed the same way
        SfSdkManager.getInstance().bindTags("fleet-3");
        // The tag is bound through SfSdkManager rather than PushClient, yet its message reaches
        // the same listener.
        waitFor(() -> server.isTagBound("fleet-3"));
        long tagged = server.pushToTag("fleet-3", "{\"title\":\"fleet news\"}");
        waitFor(() -> confirmColumn(app, tagged) == 2);
        assertEquals(Integer.valueOf(3), server.confirmState(tagged));
        assertEquals(2, received.size());
        assertEquals("fleet news", received.get(1).getString("title"));

        // the same message again is dropped
        server.pushAgain(id);
        long next = server.pushToAlias("driver-7", "{\"title\":\"next\"}");
        waitFor(() -> received.size() == 3);
        // An extra 300 ms of idling gives a late duplicate time to show up before the count is
        // checked again.
        idleFor(300);
        assertEquals(3, received.size());
        // The third delivery being "next" shows that the repeated message was dropped.
        assertEquals("next", received.get(2).getString("title"));
        assertTrue(next != id);

        // J7: the link drops; the transport reconnects and the client logs in again with its key
        server.dropLinks();
        // Two entries with the second one true means the drop itself reported no false state.
        waitFor(() -> connectStates.size() == 2);
        assertEquals(Boolean.TRUE, connectStates.get(1));
        // There is still only one key exchange, so the new login reuses the agreed key.
        assertEquals(1, server.keyExchanges());
        server.pushToAlias("driver-7", "{\"title\":\"after reconnect\"}");
        waitFor(() -> received.size() == 4);
    }

    /** is_confirm of the stored row, or -1 when there is none. */
    private static int confirmColumn(Context context, long messageId) {
        // try-with-resources skips close on a null cursor, so the null check below is enough.
        try (Cursor c = ConfirmLogic.INSTANCE.pushMsgDao.queryRows(
                new String[]{PushMsgTable.COL_IS_CONFIRM},
                PushMsgTable.COL_MESSAGE_ID + "=?", new String[]{String.valueOf(messageId)}, null)) {
            return c != null && c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /**
     * Polls every 20 ms for up to 20 seconds, running posted main-looper work before each check,
     * and throws an AssertionError on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * The same pumping without a condition, for a fixed span of time.
     */
    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
