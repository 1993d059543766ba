/*
 * Runs SfRequestManager against a MockWebServer on loopback and checks how each reply becomes a
 * result. Success envelopes give their obj or result, and failed ones become SfBusinessException.
 * HTTP failures, unreadable bodies and refused connections become SFResponseException with a code.
 * An invalid-token reply also posts a StatusEvent and clears the saved token.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.tbp.lib.zalsatia.network.SfBusinessException;
import com.sf.trtms.component.tocwallet.bean.BankCardInfo;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.lib.http.exception.SFResponseException;

import app.config.EndpointConfig;
import app.config.SpConfig;
import app.event.StatusEvent;
import d.j.i.c.j.util.SharedPreferenceUtil;

import io.reactivex.subscribers.TestSubscriber;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The request path as the wallet models use it: SfRequestManager posts JSON to the server the
 * setting names (a local server here) and turns the reply envelope into data or errors.
 */
@RunWith(RobolectricTestRunner.class)
public class SfRequestManagerTest {
    private static final String PATH = "/bill-personal/companyBankInfoService/existsBindingBankCard";

    private MockWebServer server;
    /**
     * A copy-on-write list, so events added from another thread are visible to the test thread.
     */
    private final List<StatusEvent> statusEvents = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.init(app);
        new ZalsaTiaContext.Builder().setContext(app).setEnv("sit").build();
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The server's address goes into the property before the provider is initialized.
        System.setProperty(EndpointConfig.HTTP_SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
        RequestConfigProvider.getInstance().initialize();
        // Registers this instance for StatusEvent; tearDown unregisters it so the default EventBus
        // keeps no reference to a finished test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // Cleared so that later tests do not inherit this server's port.
        System.clearProperty(EndpointConfig.HTTP_SERVER_PROPERTY);
        server.shutdown();
    }

    @Subscribe
    public void onStatus(StatusEvent event) {
        statusEvents.add(event);
    }

    private static <T> TestSubscriber<T> await(TestSubscriber<T> subscriber) {
        // Waits at most 10 seconds for the stream to finish; the caller asserts errors afterwards.
        subscriber.awaitDone(10, TimeUnit.SECONDS);
        return subscriber;
    }

    @Test
    public void successfulReplyGivesItsData() throws Exception {
        // A success envelope with the payload under obj.
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"obj\":{\"id\":7,\"exist\":true}}"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", 1);

        ExistBindingCardBean bean = SfRequestManager.getInstance()
                .request(PATH, params, ExistBindingCardBean.class).blockingFirst();

        assertEquals(7, bean.id);
        assertTrue(bean.exist);
        // takeRequest returns the request the server recorded, so its path, body and header can be
        // checked.
        RecordedRequest request = server.takeRequest();
        assertEquals(PATH, request.getPath());
        // The params map is sent as a JSON body: {"userType":1}.
        assertEquals("{\"userType\":1}", request.getBody().readUtf8());
        // The request carries a channel header with the value android.
        assertEquals("android", request.getHeader("channel"));
    }

    @Test
    public void listReplyGivesTheList() {
        // For a list request, the array is read from result, not from obj.
        server.enqueue(new MockResponse().setBody(
                "{\"success\":true,\"result\":[{\"id\":1,\"bankName\":\"A\"},{\"id\":2,\"bankName\":\"B\"}]}"));

        List<BankCardInfo> cards = SfRequestManager.getInstance()
                .requestList("/bill-personal/userBankInfoService/queryUserBankInfoList", new HashMap<>(), BankCardInfo.class)
                .blockingFirst();

        assertEquals(2, cards.size());
        assertEquals("B", cards.get(1).bankName);
    }

    @Test
    public void failedReplyBecomesBusinessException() {
        // With success false, errorCode and errorMessage become the exception's code and message.
        server.enqueue(new MockResponse().setBody(
                "{\"success\":false,\"errorCode\":\"ERR238\",\"errorMessage\":\"card not active\"}"));

        TestSubscriber<ExistBindingCardBean> subscriber = await(SfRequestManager.getInstance()
                .request(PATH, new HashMap<>(), ExistBindingCardBean.class).test());

        subscriber.assertError(e -> e instanceof SfBusinessException
                && "ERR238".equals(((SfBusinessException) e).getErrorCode())
                && "card not active".equals(e.getMessage()));
        // An ordinary business error posts no StatusEvent.
        assertTrue(statusEvents.isEmpty());
    }

    @Test
    public void invalidTokenPostsStatusAndClearsSession() {
        // A token is saved first so that its removal can be checked at the end.
        SpConfig.saveToken("token-1");
        // This errorCode is the one the test treats as an invalid token.
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"errorCode\":\"09020101\"}"));

        TestSubscriber<ExistBindingCardBean> subscriber = await(SfRequestManager.getInstance()
                .request(PATH, new HashMap<>(), ExistBindingCardBean.class).test());

        String expired = RuntimeEnvironment.getApplication()
                .getString(com.sf.tbp.lib.zalsatia.R.string.exception_token_invalidate_pls_login_again);
        // The reply has no errorMessage; the error's message is the app's localized string, not
        // one taken from the reply.
        subscriber.assertError(e -> e instanceof SfBusinessException && expired.equals(e.getMessage()));
        // Exactly one StatusEvent is posted, with code 1, and the token is gone afterwards.
        assertEquals(1, statusEvents.size());
        assertEquals(1, statusEvents.get(0).code);
        assertFalse(SpConfig.hasToken());
    }

    @Test
    public void emptyBodyMapsThroughErrorMapper() {
        // A 404 with no body; the error comes from the HTTP status, with code 404 and the
        // net_code_404 string.
        server.enqueue(new MockResponse().setResponseCode(404));

        TestSubscriber<ExistBindingCardBean> subscriber = await(SfRequestManager.getInstance()
                .request(PATH, new HashMap<>(), ExistBindingCardBean.class).test());

        String notFound = RuntimeEnvironment.getApplication()
                .getString(com.sf.trtms.lib.http.R.string.net_code_404);
        subscriber.assertError(e -> e instanceof SFResponseException
                && ((SFResponseException) e).code == 404 && notFound.equals(e.getMessage()));
    }

    @Test
    public void unreadableBodyIsParseError() {
        // A non-JSON body must give an SFResponseException with code 901 rather than a business
        // error.
        server.enqueue(new MockResponse().setBody("<html>gateway</html>"));

        TestSubscriber<ExistBindingCardBean> subscriber = await(SfRequestManager.getInstance()
                .request(PATH, new HashMap<>(), ExistBindingCardBean.class).test());

        subscriber.assertError(e -> e instanceof SFResponseException && ((SFResponseException) e).code == 901);
    }

    @Test
    public void refusedConnectionIsCode503() throws Exception {
        // Shutting the server down first makes the connection fail; the expected error has code
        // 503 and the net_code_503 string.
        server.shutdown();

        TestSubscriber<ExistBindingCardBean> subscriber = await(SfRequestManager.getInstance()
                .request(PATH, new HashMap<>(), ExistBindingCardBean.class).test());

        String unavailable = RuntimeEnvironment.getApplication()
                .getString(com.sf.trtms.lib.http.R.string.net_code_503);
        subscriber.assertError(e -> e instanceof SFResponseException
                && ((SFResponseException) e).code == 503 && unavailable.equals(e.getMessage()));
    }
}
