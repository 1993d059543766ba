/*
 * Loads BankUnbindActivity's card list from the wallet server and switches it to delete mode. The
 * test clicks the first card's delete button, types a six-digit password on WalletPayActivity's
 * keypad and hands the keypad's result back to the unbind screen, which should then drop that
 * card. waitFor here also moves the main looper clock forward 100 ms on every round, so delayed
 * work becomes due.
 */
package com.sf.trtms.component.tocwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.walletlibrary.view.WalletPayActivity;

import app.config.SpConfig;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stub.walletserver.WalletServerRule;

/** The card list from the wallet server stand-in, and an unbind through the password screen. */
@RunWith(RobolectricTestRunner.class)
public class BankUnbindActivityTest {
    @Rule
    public final WalletServerRule wallet = new WalletServerRule();

    @Before
    public void setUp() {
        // The token has to be saved before the activity starts, because the list query runs at
        // startup.
        SpConfig.saveToken("token-1");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds with a 50 ms sleep each; idleFor also advances the clock, so delayed
        // posts run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void listsTheServersCardsAndUnbindsOneWithThePassword() throws Exception {
        BankUnbindActivity unbind = Robolectric.buildActivity(BankUnbindActivity.class).setup().get();
        RecyclerView list = unbind.bankRecycleView.getRecyclerView();
        waitFor(() -> unbind.bankCardAdapter.getItemCount() == 2);
        assertEquals("6222020200112233445", unbind.bankCardAdapter.getCard(0).bankCardNumber);

        // In delete mode the first card's delete button asks the password (PayFragment).
        unbind.deleteMode = true;
        unbind.bankCardAdapter.setShowDelete(true);
        // The list is measured and laid out by hand at 480 by 800, so the first row exists as a
        // child that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View delete = list.getChildAt(0).findViewById(com.sf.trtms.component.tocwallet.R.id.tv_bank_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(() -> shadowOf(unbind).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult input = shadowOf(unbind).getNextStartedActivityForResult();
        WalletPayActivity keypad = Robolectric.buildActivity(WalletPayActivity.class, input.intent).setup().get();
        for (char digit : "123456".toCharArray()) {
            // Keys 1 to 9 are children 0 to 8 and key 0 is child 10, so '1' maps to index 0 and
            // '6' to index 5.
            keypad.binding.keyBoard.getChildAt(digit == '0' ? 10 : digit - '1').performClick();
        }
        // The keypad's own result intent carries the entered password back, just as if it had
        // finished normally.
        shadowOf(unbind).receiveResult(input.intent, Activity.RESULT_OK, shadowOf(keypad).getResultIntent());

        // The unbind runs on the server reply, and the list then reloads with a single card.
        waitFor(() -> unbind.bankCardAdapter.getItemCount() == 1);
        assertEquals("6225880155667788", unbind.bankCardAdapter.getCard(0).bankCardNumber);
    }
}
