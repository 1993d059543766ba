/*
 * Opens DeductionDetailActivity with an order number, with an item id, or with an unknown order.
 * It checks the fields filled from the wallet server's reply, or the toast shown for an error.
 * awaitMain polls while idling the main looper, because the reply comes in on another thread and
 * its UI update is posted. The order number text serves as the readiness signal, since it is set
 * from the reply.
 */
package com.sf.trtms.component.tocwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.walletserver.WalletServerRule;

/**
 * The deduction detail screen shows the lease deduction the wallet server holds for the order it
 * was opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class DeductionDetailActivityTest {

    @Rule
    public final WalletServerRule wallet = new WalletServerRule();

    /** Runs the main looper until the condition holds (the reply comes back on another thread). */
    public static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms each, about five seconds, before the assertion fails with
        // "timed out".
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static DeductionDetailActivity open(Intent intent) {
        ActivityController<DeductionDetailActivity> controller =
                Robolectric.buildActivity(DeductionDetailActivity.class, intent);
        // setup runs the activity through create, start and resume before handing it back.
        return controller.setup().get();
    }

    @Test
    public void showsTheDeductionOfTheOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeductionDetailActivity.class)
                .putExtra("orderNumber", "KK7001");
        DeductionDetailActivity activity = open(intent);

        // contentEquals compares the CharSequence directly and stays false while the view is still
        // empty.
        awaitMain(() -> "KK7001".contentEquals(activity.binding.orderNumberTv.getText()));
        assertEquals("HT2024001", activity.binding.contractNumberTv.getText().toString());
        assertEquals("明达车辆租赁", activity.binding.leasingCompanyTv.getText().toString());
        assertEquals("3600", activity.binding.deductibleAmountTv.getText().toString());
        assertEquals("300", activity.binding.deductedAmountTv.getText().toString());
        // The undeducted amount is the deductible amount minus what was already deducted: 3600 -
        // 300 = 3300.
        assertEquals("3300", activity.binding.undeductedAmountTv.getText().toString());
        assertEquals("7", activity.binding.currentLeaseTv.getText().toString());
        // The payment date is eight days before today, so the expected text is computed and not
        // fixed.
        assertEquals(LocalDate.now().minusDays(8).toString(), activity.binding.paymentDateTv.getText().toString());
        // Something is still to be deducted, so the remaining-amount group stays and the title does not show.
        assertEquals(View.VISIBLE, activity.binding.undeductedAmountAboveZeroGroup.getVisibility());
        assertEquals(View.GONE, activity.binding.topTitleTv.getVisibility());
    }

    @Test
    public void opensByItemIdWithoutOrderNumber() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeductionDetailActivity.class)
                .putExtra("itemId", 501L);
        // Only itemId is given, yet order KK7001 must appear, so item 501 resolves to that order.
        DeductionDetailActivity activity = open(intent);

        awaitMain(() -> "KK7001".contentEquals(activity.binding.orderNumberTv.getText()));
        assertEquals("HT2024001", activity.binding.contractNumberTv.getText().toString());
    }

    @Test
    public void unknownOrderShowsTheServersMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeductionDetailActivity.class)
                .putExtra("orderNumber", "KK0000");
        DeductionDetailActivity activity = open(intent);

        awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no deduction KK0000", ShadowToast.getTextOfLatestToast());
        // An error reply fills no field, so the order number stays empty.
        assertEquals("", activity.binding.orderNumberTv.getText().toString());
    }
}
