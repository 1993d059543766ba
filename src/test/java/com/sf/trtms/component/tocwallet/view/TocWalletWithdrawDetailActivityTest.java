/*
 * Builds the withdraw detail screen from an intent carrying only the paymentOrderNumber extra. It
 * polls until the progress list has an adapter, then checks the order number, the bank name and
 * the number of progress entries.
 */
package com.sf.trtms.component.tocwallet.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import stub.walletserver.WalletServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The withdraw detail screen, opened with a payment order number as WalletNavigator opens it,
 * showing the withdrawal the wallet server stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class TocWalletWithdrawDetailActivityTest {
    @Rule
    public final WalletServerRule wallet = new WalletServerRule();

    @Test
    public void showsTheWithdrawalAndItsProgress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TocWalletWithdrawDetailActivity.class)
                .putExtra("paymentOrderNumber", "TX9001");
        TocWalletWithdrawDetailActivity activity =
                Robolectric.buildActivity(TocWalletWithdrawDetailActivity.class, intent).setup().get();
        // Polls up to 100 times, about five seconds: each real 50 ms sleep lets the reply arrive
        // on its thread, then idling runs its main-thread callbacks. If the adapter never appears,
        // the loop just ends and the checks below fail.
        for (int i = 0; i < 100 && activity.binding.rvWithdrawProgress.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The order number shown is the one passed in the extra.
        assertEquals("TX9001", activity.binding.tvOrderNum.getText().toString());
        assertEquals("中国工商银行", activity.binding.tvBankName.getText().toString());
        // The creation entry the screen puts first, then the two the server recorded.
        assertEquals(3, activity.binding.rvWithdrawProgress.getAdapter().getItemCount());
    }
}
