/*
 * Runs GardaRoUnited.pay against a local unified-pay server for three outcomes: the channel app is
 * missing, the order is refused, and the payment is left unfinished. setUp starts the server on a
 * free port, points the SDK at it through a system property, builds a host activity and registers
 * a merchant. Each test builds a request, calls pay and waits for the result. It then checks the
 * final status, the ordered progress callbacks and the pay status the server recorded for the
 * order.
 */
package com.gardaro.sdk.united;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.unifiedpay.UnifiedPayServer;

/**
 * Orders through the unified-pay SDK against the unified-pay stand-in; WeChat is not installed
 * under Robolectric and the Alipay stand-in leaves every payment unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class GardaRoUnitedTest {

    private UnifiedPayServer server;
    private Activity activity;
    /**
     * Progress codes in the order onPayProcess reported them; JUnit creates a new test instance
     * for each test, so each test starts with an empty list.
     */
    private final List<Integer> processes = new ArrayList<>();
    /**
     * Set by onPayResult; pay loops until this is non-null.
     */
    private GardaRoUnitedResp result;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl then carries the port it chose.
        server = new UnifiedPayServer().start(0);
        System.setProperty(GardaRoUnited.TEST_SERVER_SETTING, server.baseUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GardaRoUnited.getInstance().setProduct(false);
        GardaRoUnited.getInstance().regist("M1001", "wx0a1b2c3d", "V1.0.0");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(GardaRoUnited.TEST_SERVER_SETTING);
    }

    @Test
    public void wechatOrderStaysUnpaidWhenWechatIsMissing() throws Exception {
        pay(request("P20240001", "sign-1"));

        assertEquals(GardaRoUnitedResp.NOT_INSTALL, result.getStatus());
        assertEquals(Arrays.asList(ISFPayUnited.PROCESS_ORDERING, ISFPayUnited.PROCESS_CALL_CHANNEL,
                ISFPayUnited.PROCESS_CHANNEL_FAIL), processes);
        // The server created the order but it was never paid, so the failure came after ordering.
        assertEquals("UNPAID", server.payStatus("M1001", "P20240001"));
    }

    @Test
    public void refusedOrderEndsAsOrderFailWithTheServerMessage() throws Exception {
        pay(request("P20240002", null));

        assertEquals(GardaRoUnitedResp.ORDER_FAIL, result.getStatus());
        assertEquals("sign is required", new JSONObject(result.toString()).getString("message"));
        assertEquals(Arrays.asList(ISFPayUnited.PROCESS_ORDERING, ISFPayUnited.PROCESS_ORDER_FAIL), processes);
        // Null means the refused order was never stored on the server.
        assertNull(server.payStatus("M1001", "P20240002"));
    }

    @Test
    public void alipayOrderLeftByTheUserEndsAsCancel() throws Exception {
        GardaRoUnitedReq req = request("P20240003", "sign-3");
        req.setChannelType("ALIPAY");
        pay(req);

        assertEquals(GardaRoUnitedResp.CANCEL_PAY, result.getStatus());
        // There is no channel-fail step here: leaving the payment maps to CANCEL_PAY, not to a
        // channel failure.
        assertEquals(Arrays.asList(ISFPayUnited.PROCESS_ORDERING, ISFPayUnited.PROCESS_CALL_CHANNEL), processes);
        assertEquals("UNPAID", server.payStatus("M1001", "P20240003"));
    }

    private GardaRoUnitedReq request(String orderId, String sign) {
        GardaRoUnitedReq req = new GardaRoUnitedReq();
        req.setGoodsName("油品");
        req.setAmt("30.00");
        req.setCcy("CNY");
        req.setChannelType("WXPAY");
        req.setMerchantId("M1001");
        req.setSignType("MD5");
        // A null sign makes the server refuse the order with "sign is required", as the
        // refused-order test expects.
        req.setSign(sign);
        req.setOrderId(orderId);
        return req;
    }

    private void pay(GardaRoUnitedReq req) {
        GardaRoUnited.getInstance().pay(activity, req, new ISFPayUnited.OnGardaRoUnitedPayResultListener() {
            @Override
            public void onPayResult(GardaRoUnitedResp resp) {
                result = resp;
            }

            @Override
            public void onPayProcess(int processStatus) {
                processes.add(processStatus);
            }
        });
        // The result comes back from a network thread through a main-looper post, so the loop
        // idles the looper and yields until the callback fires or ten seconds pass; the assert
        // then fails the test instead of letting it hang.
        long deadline = System.currentTimeMillis() + 10_000;
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull("no pay result", result);
    }
}
