package com.sf.walletlibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.walletlibrary.widget.dialog.PasswordErrorDialog;

import app.config.EndpointConfig;
import app.config.SpConfig;
import app.net.RequestConfigProvider;
import app.util.RepeatChecker;
import d.j.i.c.j.util.SharedPreferenceUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stub.walletserver.WalletServer;

/**
 * Order payment as WalletModule.orderPayment starts it: CommonPayActivity over the wallet server
 * stand-in, balance pay through the password screen, the result Intent back to the host.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonPayActivityTest {

    /** One server for the class: the request manager keeps the address it first read. */
    private static WalletServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WalletServer().start(0);
        System.setProperty(EndpointConfig.HTTP_SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(EndpointConfig.HTTP_SERVER_PROPERTY);
        server.stop();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.init(app);
        new ZalsaTiaContext.Builder().setContext(app).setEnv("sit").build();
        RequestConfigProvider.getInstance().initialize();
        SpConfig.saveToken("token-1");
        // The tap debounce is process-wide and the clock starts over in each test.
        RepeatChecker.lastTime = 0;
    }

    @Test
    public void balancePaymentWithRightPasswordSucceedsAndTakesTheBalance() throws Exception {
        double before = balance();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPayActivity pay = payWithPassword(host, "123456");

        waitFor(pay::isFinishing);
        ShadowActivity shadow = shadowOf(pay);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(1, result.getIntExtra("isSucceed", -1));
        assertEquals("PO1001", result.getStringExtra("businessOrder"));
        assertEquals(before - 30.5, balance(), 0.001);
    }

    @Test
    public void wrongPasswordShowsThePasswordErrorDialog() throws Exception {
        double before = balance();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPayActivity pay = payWithPassword(host, "654321");

        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("PasswordErrorDialog") != null);
        assertTrue(pay.getSupportFragmentManager().findFragmentByTag("PasswordErrorDialog") instanceof PasswordErrorDialog);
        assertFalse(pay.isFinishing());
        assertEquals(before, balance(), 0.001);
    }

    /** Starts the pay screen from the host, pays by balance and types the password. */
    private CommonPayActivity payWithPassword(Activity host, String password) throws Exception {
        CommonPayActivity.navigate(host, "{\"amount\":\"30.50\",\"businessOrder\":\"PO1001\",\"source\":1,"
                + "\"payerUserType\":1,\"token\":\"token-1\"}");
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CommonPayActivity.REQUEST_CODE_PAY, started.requestCode);
        CommonPayActivity pay = Robolectric.buildActivity(CommonPayActivity.class, started.intent).setup().get();
        waitFor(() -> pay.binding.llFeeLeft.getVisibility() == View.VISIBLE);
        assertTrue(pay.binding.btnConfirmPay.isEnabled());

        pay.binding.btnConfirmPay.performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult input = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(WalletPayActivity.class.getName(), input.intent.getComponent().getClassName());
        WalletPayActivity keypad = Robolectric.buildActivity(WalletPayActivity.class, input.intent).setup().get();
        for (char digit : password.toCharArray()) {
            int index = digit == '0' ? 10 : digit - '1';
            keypad.binding.keyBoard.getChildAt(index).performClick();
        }
        assertTrue(keypad.isFinishing());
        shadowOf(pay).receiveResult(input.intent, Activity.RESULT_OK, shadowOf(keypad).getResultIntent());
        return pay;
    }

    /** Runs the main looper (with the clock) until the condition holds, the requests going over HTTP. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    private double balance() throws Exception {
        Request request = new Request.Builder()
                .url(server.baseUrl() + "/bill-personal/accountBalanceService/queryBalanceByScene")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"sceneType\":1}"))
                .build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        JsonObject first = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("obj").get(0).getAsJsonObject();
        assertNotNull(first);
        return first.get("balance").getAsDouble();
    }
}
