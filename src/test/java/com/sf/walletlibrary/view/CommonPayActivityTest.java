/*
 * Runs order payment end to end. order calls the module's orderPayment through HostExample, and
 * the pay screen loads pay methods over HTTP from the wallet server. Confirm starts the keypad
 * screen for a result, and the keypad's result intent is fed back to the pay screen by hand. The
 * server-side balance and the JS callback then show the outcome. Robolectric never launches
 * activities started for a result, so each one is built from its captured intent. Because every
 * step is asynchronous, the helpers poll with waitFor, which sleeps and advances the main looper's
 * clock.
 */
package com.sf.walletlibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sf.tbp.lib.zalsatia.view.ZalsaTiaWebActivity;
import com.sf.walletlibrary.R;
import com.sf.walletlibrary.widget.dialog.PasswordErrorDialog;
import com.sf.walletlibrary.widget.dialog.PasswordRestrictDialog;

import app.net.SfRequestManager;
import app.util.RepeatChecker;
import example.HostExample;
import stub.walletserver.WalletServerRule;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Order payment as the script starts it: WalletModule.orderPayment opens CommonPayActivity over
 * the wallet server stand-in, balance pay goes through the password screen, and the result comes
 * back to the JS callback; WeChat pay ends unpaid, WeChat not being installed.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonPayActivityTest {

    /**
     * The amount of 30.50 is what the balance checks subtract, and businessOrder and source must
     * come back unchanged in the callback.
     */
    private static final String ORDER = "{\"amount\":\"30.50\",\"businessOrder\":\"PO1001\",\"source\":1,"
            + "\"payerUserType\":1,\"token\":\"token-1\"}";

    private final HostExample example = new HostExample();

    @Before
    public void setUp() throws Exception {
        example.startHost(true);
        // The tap debounce is process-wide and the clock starts over in each test.
        RepeatChecker.lastTime = 0;
    }

    @After
    public void tearDown() {
        // CommonPayActivity puts the payer type on the shared request manager.
        SfRequestManager.getInstance().removeHeader("billUserType");
        example.stopHost();
    }

    @Test
    public void balancePaymentWithRightPasswordCallsBackSucceededAndTakesTheBalance() throws Exception {
        // The balance is read from the server before paying so the check can be relative: a
        // balance B must end at B minus 30.5.
        double before = balance();
        HostExample.Result result = order();
        CommonPayActivity pay = (CommonPayActivity) result.screen;
        confirmAndEnter(pay, "123456");

        // The pay screen finishing means it has set its result, and only then is that result
        // handed to the host.
        waitFor(pay::isFinishing);
        example.returnResult(result);

        assertEquals(1, result.callbacks.size());
        JsonObject json = JsonParser.parseString(result.callbacks.get(0).toString()).getAsJsonObject();
        assertEquals(1, json.get("isSucceed").getAsInt());
        assertEquals("PO1001", json.get("businessOrder").getAsString());
        assertEquals(1, json.get("source").getAsInt());
        // A tolerance of 0.001 absorbs double rounding in the subtraction.
        assertEquals(before - 30.5, balance(), 0.001);
    }

    @Test
    public void wrongPasswordShowsThePasswordErrorDialogWhoseForgetResetsThePassword() throws Exception {
        double before = balance();
        HostExample.Result result = order();
        CommonPayActivity pay = (CommonPayActivity) result.screen;
        confirmAndEnter(pay, "654321");

        PasswordErrorDialog dialog = (PasswordErrorDialog) waitForDialog(pay, "PasswordErrorDialog");
        // The request's loading dialog is gone, so the user can reach this one.
        assertNull(pay.getSupportFragmentManager().findFragmentByTag("LoadingCarRunningDialog"));
        assertFalse(pay.isFinishing());
        // An unchanged balance shows that the wrong password paid nothing.
        assertEquals(before, balance(), 0.001);

        dialog.mRootView.findViewById(R.id.btn_password_forget).performClick();
        // The forget button starts the reset page for a result, and its URL must point at the
        // verifyIDCard page.
        ShadowActivity.IntentForResult reset = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(ForgetPasswordWebActivity.class.getName(), reset.intent.getComponent().getClassName());
        assertTrue(reset.intent.getStringExtra("web_view_url").contains("/operation/oilProject/verifyIDCard.html"));
        // No callback yet, because the order stays open while the password is being reset.
        assertTrue(result.callbacks.isEmpty());

        // The reset page, with the identity.
        ForgetPasswordWebActivity page = Robolectric.buildActivity(ForgetPasswordWebActivity.class, reset.intent).setup().get();
        // The identity fields are merged into the posted form, as the reset page's own inputs
        // would add them.
        setPasswordOnPage(page, "112233", "{name:'李明',userCard:'440301199001011234'}");

        // The finished reset leads back to the password input, where the new password pays.
        shadowOf(pay).receiveResult(reset.intent, Activity.RESULT_OK, null);
        enter(pay, "112233");
        waitFor(pay::isFinishing);
        example.returnResult(result);
        assertEquals(1, JsonParser.parseString(result.callbacks.get(0).toString()).getAsJsonObject().get("isSucceed").getAsInt());
    }

    @Test
    public void withoutAPasswordTheSettingPageFromTheServerSetsItAndThePaymentGoesOn() throws Exception {
        // Wallet data of this test's own: no payment password set yet.
        example.stopHost();
        // The host is restarted inside withData so the server runs on data with its password entry
        // removed.
        WalletServerRule.withData(data -> data.remove("password"), () -> example.startHost(true));
        double before = balance();
        HostExample.Result result = order();
        CommonPayActivity pay = (CommonPayActivity) result.screen;
        // confirmAndEnter is not used here, because with no password the confirm click opens the
        // setting page instead of the keypad.
        waitFor(() -> pay.binding.llFeeLeft.getVisibility() == View.VISIBLE);
        pay.binding.btnConfirmPay.performClick();

        // The pay screen opens the password setting page, loaded from the wallet server.
        waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult setting = shadowOf(pay).getNextStartedActivityForResult();
        PasswordSettingWebActivity page = Robolectric.buildActivity(PasswordSettingWebActivity.class, setting.intent).setup().get();
        // The page's web view is the first child of the fragment's webView container, and its last
        // loaded URL shows the page came from the configured server.
        String url = shadowOf((WebView) page.webFragment.webView.getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(example.walletServer.baseUrl() + "/operation/oilProject/setPassword.html"));
        setPasswordOnPage(page, "246810", "{}");

        // Its success goes on to the password input, where the new password pays.
        shadowOf(pay).receiveResult(setting.intent, Activity.RESULT_OK, null);
        enter(pay, "246810");
        waitFor(pay::isFinishing);
        example.returnResult(result);
        assertEquals(1, JsonParser.parseString(result.callbacks.get(0).toString()).getAsJsonObject().get("isSucceed").getAsInt());
        assertEquals(before - 30.5, balance(), 0.001);
    }

    @Test
    public void tooManyWrongPasswordsLockThePasswordOnThePasswordRestrictDialog() throws Exception {
        double before = balance();
        HostExample.Result result = order();
        CommonPayActivity pay = (CommonPayActivity) result.screen;
        confirmAndEnter(pay, "654321");
        // The server takes five wrong tries (106 four times), the fifth one is 108.
        for (int i = 0; i < 4; i++) {
            PasswordErrorDialog dialog = (PasswordErrorDialog) waitForDialog(pay, "PasswordErrorDialog");
            // Retry closes the error dialog and leads to a new keypad screen, which enter then
            // waits for.
            dialog.mRootView.findViewById(R.id.btn_password_retry).performClick();
            // Idling lets the dismissal and the retry run before the next keypad is looked for.
            shadowOf(Looper.getMainLooper()).idle();
            enter(pay, "654321");
        }
        // The fifth wrong password brings the restrict dialog instead of another error dialog.
        PasswordRestrictDialog tooMany = (PasswordRestrictDialog) waitForDialog(pay, "PasswordRestrictDialog");
        assertEquals(pay.getString(R.string.tocwallet_password_try_to_many_times), text(tooMany, R.id.tv_restrict_title));
        tooMany.mRootView.findViewById(R.id.btn_restrict_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Locked now: even the right password gets 107.
        RepeatChecker.lastTime = 0;
        confirmAndEnter(pay, "123456");
        PasswordRestrictDialog locked = (PasswordRestrictDialog) waitForDialog(pay, "PasswordRestrictDialog");
        // This title differs from the first restrict dialog's, which tells the locked state apart
        // from the fifth failure.
        assertEquals(pay.getString(R.string.tocwallet_password_try_restrict), text(locked, R.id.tv_restrict_title));
        assertFalse(pay.isFinishing());
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void wechatPaymentWithoutWechatInstalledStaysUnpaid() throws Exception {
        double before = balance();
        HostExample.Result result = order();
        CommonPayActivity pay = (CommonPayActivity) result.screen;
        waitFor(() -> pay.binding.llWechatPay.getVisibility() == View.VISIBLE);
        pay.binding.llWechatPay.performClick();
        // The WeChat row is chosen before confirming, so the payment takes the WeChat path rather
        // than balance.
        pay.binding.btnConfirmPay.performClick();

        // The server hands back what the WeChat SDK needs; the SDK finds no WeChat, so the user is
        // told to install it and nothing is paid or called back.
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertTrue(result.callbacks.isEmpty());
        assertEquals(before, balance(), 0.001);
    }

    /** The script's orderPayment call: the pay screen opens for the module's request code. */
    private HostExample.Result order() throws Exception {
        HostExample.Result result = example.call("orderPayment", ORDER);
        // The module must start the pay screen for a result with CommonPayActivity's own request
        // code, so the result can be routed back.
        assertEquals(CommonPayActivity.REQUEST_CODE_PAY, shadowOf(example.host).getNextStartedActivityForResult().requestCode);
        return result;
    }

    /** Waits for the pay methods, picks the preselected balance and confirms, then types the password. */
    private void confirmAndEnter(CommonPayActivity pay, String password) throws Exception {
        waitFor(() -> pay.binding.llFeeLeft.getVisibility() == View.VISIBLE);
        assertTrue(pay.binding.btnConfirmPay.isEnabled());
        pay.binding.btnConfirmPay.performClick();
        enter(pay, password);
    }

    /** Types the password on the keypad screen the pay screen started and hands its result back. */
    private void enter(CommonPayActivity pay, String password) throws Exception {
        waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult input = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(WalletPayActivity.class.getName(), input.intent.getComponent().getClassName());
        WalletPayActivity keypad = Robolectric.buildActivity(WalletPayActivity.class, input.intent).setup().get();
        for (char digit : password.toCharArray()) {
            // Maps a digit to its keypad child index: '1' to '9' are children 0 to 8 and '0' is
            // child 10, so index 9 is never pressed; for example '6' gives 5.
            int index = digit == '0' ? 10 : digit - '1';
            keypad.binding.keyBoard.getChildAt(index).performClick();
        }
        // The keypad finishes by itself once the last digit is typed.
        assertTrue(keypad.isFinishing());
        // The keypad's result intent is passed to the pay screen as if the activity had returned
        // it.
        shadowOf(pay).receiveResult(input.intent, Activity.RESULT_OK, shadowOf(keypad).getResultIntent());
    }

    /**
     * A password page as its script does it: getPayPwd encrypts the new password for the page, the
     * page posts it with its own fields to its own address, and setPasswordSuccess closes it.
     */
    private static void setPasswordOnPage(ZalsaTiaWebActivity page, String password, String fields) throws Exception {
        // getPayPwd is answered by evaluating payPwdResult in the web view, with the form as a
        // quoted JSON string argument.
        page.webFragment.dispatchJsCall(ForgetPasswordWebActivity.GET_PAY_PWD_ACTION, "{\"passWord\":\"" + password + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf((WebView) page.webFragment.webView.getChildAt(0)).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:payPwdResult('"));
        // 25 is the length of the javascript:payPwdResult(' prefix, and the final 2 drops the
        // closing quote and parenthesis, which leaves just the JSON form.
        JsonObject form = JsonParser.parseString(js.substring(25, js.length() - 2)).getAsJsonObject();
        // JsonObject.add replaces any key the form already has, so the extra fields can also
        // overwrite the encrypted form's values.
        JsonParser.parseString(fields).getAsJsonObject().entrySet().forEach(field -> form.add(field.getKey(), field.getValue()));
        // The form is posted to the page's own URL taken from its intent, and the server's reply
        // must say success is true.
        Request post = new Request.Builder().url(page.getIntent().getStringExtra("web_view_url"))
                .post(RequestBody.create(MediaType.parse("application/json"), form.toString())).build();
        assertTrue(new OkHttpClient().newCall(post).execute().body().string().contains("\"success\":true"));
        // Only after the server has accepted the new password does the page's success call close
        // it with RESULT_OK.
        page.webFragment.dispatchJsCall(ForgetPasswordWebActivity.SET_PASSWORD_SUCCESS_ACTION, "{}");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    private static Fragment waitForDialog(CommonPayActivity pay, String tag) throws InterruptedException {
        // Dialogs are found by fragment tag, so the tag passed in must match the one the pay
        // screen shows them with.
        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return pay.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(PasswordRestrictDialog dialog, int id) {
        return ((TextView) dialog.mRootView.findViewById(id)).getText().toString();
    }

    /** Runs the main looper (with the clock) until the condition holds, the requests going over HTTP. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1200 rounds, each sleeping 50 ms of real time for the HTTP replies and moving the
        // looper clock 100 ms, about a minute at most; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    private double balance() throws Exception {
        Request request = new Request.Builder()
                .url(example.walletServer.baseUrl() + "/bill-personal/accountBalanceService/queryBalanceByScene")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"sceneType\":1}"))
                .build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        // The balance is the first entry of obj in the queryBalanceByScene reply for sceneType 1.
        JsonObject first = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("obj").get(0).getAsJsonObject();
        assertNotNull(first);
        return first.get("balance").getAsDouble();
    }
}
