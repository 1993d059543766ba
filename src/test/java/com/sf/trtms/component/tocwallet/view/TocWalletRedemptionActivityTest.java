package com.sf.trtms.component.tocwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.sf.trtms.component.tocwallet.widget.dialog.WalletDialog;

import stub.walletserver.WalletServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The redemption screen, opened with the deposit account as the deposit list opens it: it lists
 * the deposit orders, and a confirmed redemption shows the result dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TocWalletRedemptionActivityTest {
    @Rule
    public final WalletServerRule wallet = new WalletServerRule();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean dialogShown(TocWalletRedemptionActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletDialog) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void confirmedRedemptionShowsTheResultDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TocWalletRedemptionActivity.class)
                .putExtra(TocWalletRedemptionActivity.EXTRA_ACCOUNT_ID, 12L);
        TocWalletRedemptionActivity activity =
                Robolectric.buildActivity(TocWalletRedemptionActivity.class, intent).setup().get();
        waitFor(() -> activity.adapter.getItemCount() > 0);
        assertEquals(2, activity.adapter.getItemCount());

        // What the password fragment's callback hands the presenter for the one redeemable order.
        activity.presenter.loadGuaranteeFlows("F201", "123456");
        waitFor(() -> dialogShown(activity));

        assertTrue(dialogShown(activity));
    }
}
