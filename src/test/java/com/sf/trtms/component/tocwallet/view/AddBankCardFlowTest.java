/*
 * Walks through the two-step card binding against a wallet server run by WalletServerRule.
 * startStepOne opens AddBankCardActivity through its navigate entry and waits for the identity
 * query to fill userIdNum. The flow test types a card and opens step two from the intent that step
 * one started. It then requests an SMS code, enters it and binds, expecting a bind-success result
 * and the success page. The other tests cover clearing the card field and a stopped server.
 */
package com.sf.trtms.component.tocwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import wallet.config.WalletContextHolder;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.walletserver.WalletServerRule;

/**
 * Driver card binding against the wallet server stand-in: step one checks the card, step two
 * sends the SMS code and binds, and the result page follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBankCardFlowTest {
    @Rule
    public final WalletServerRule wallet = new WalletServerRule();

    @Before
    public void setUp() {
        // The user info JSON has to be saved before the first screen sends its query.
        WalletContextHolder.getInstance().saveUserInfo("{\"token\":\"t\",\"userType\":0}");
    }

    /** Runs the main looper until the condition holds, while the request threads answer. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Ten-second cap. The idle before the first check lets replies that are already posted
        // count without a sleep, and after that the loop polls every 20 ms.
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the deadline passes while the condition is still false.
        assertTrue(done.getAsBoolean());
    }

    private AddBankCardActivity startStepOne() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddBankCardActivity.navigate(host);
        AddBankCardActivity one = Robolectric
                .buildActivity(AddBankCardActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // userIdNum is filled from the identity reply, and step one is not ready for input until
        // then.
        waitFor(() -> one.userIdNum != null);
        return one;
    }

    @Test
    public void bindsANewCardEndToEnd() throws Exception {
        AddBankCardActivity one = startStepOne();
        // The holder's name (李明) is hidden in full on both steps.
        assertEquals("**", one.binding.tvName.getText().toString());
        one.binding.etCard.setText("6217001234567890");
        // Sixteen digits are shown in groups of four separated by spaces, so the field reformats
        // as the text is set.
        assertEquals("6217 0012 3456 7890", one.binding.etCard.getText().toString());
        assertTrue(one.binding.btnNext.isEnabled());
        one.binding.btnNext.performClick();
        // Next first checks the card with the server, and the step-two intent appears only after
        // that reply.
        waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);

        Intent next = shadowOf(one).getNextStartedActivityForResult().intent;
        AddBankCardStepTwoActivity two = Robolectric.buildActivity(AddBankCardStepTwoActivity.class, next).setup().get();
        assertEquals("中国建设银行", two.binding.tvOpenBank.getText().toString());
        assertEquals("**", two.binding.tvName.getText().toString());
        two.binding.etPhone.setText("13800138000");
        two.binding.tvVerifyGet.performClick();
        // addCardResult must turn true before the code is typed, so the test waits for the SMS
        // request to come back.
        waitFor(() -> Boolean.TRUE.equals(two.viewModel.addCardResult.getValue()));
        two.binding.etVerify.setText("666666");
        two.binding.btnAdd.performClick();
        // A successful bind finishes step two, so isFinishing marks the end of the flow.
        waitFor(two::isFinishing);

        assertEquals(AddBankCardActivity.RESULT_BIND_SUCCESS, shadowOf(two).getResultCode());
        assertEquals(AddBankCardSucActivity.class.getName(),
                shadowOf(two).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCardNumberIsRefused() throws Exception {
        AddBankCardActivity one = startStepOne();
        one.binding.etCard.setText("6217001234567890");
        assertTrue(one.binding.btnNext.isEnabled());
        // Delete empties the field, and an empty card number turns Next off.
        one.binding.ivDelete.performClick();
        assertEquals("", one.binding.etCard.getText().toString());
        assertFalse(one.binding.btnNext.isEnabled());
    }

    @Test
    public void eyeToggleWorksWhenTheIdentityQueryFails() throws Exception {
        // With the server stopped the identity query fails and shows a toast, which waitFor uses
        // as the signal that the failure was handled.
        wallet.server.stop();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddBankCardActivity.navigate(host);
        AddBankCardActivity one = Robolectric
                .buildActivity(AddBankCardActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        one.binding.ivVisible.performClick();
        one.binding.ivVisible.performClick();
        // Two clicks toggle the eye back to where it started; with no identity loaded the name
        // stays empty either way.
        assertEquals("", one.binding.tvName.getText().toString());
        assertFalse(one.binding.btnNext.isEnabled());
    }
}
