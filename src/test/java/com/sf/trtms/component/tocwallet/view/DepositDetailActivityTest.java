/*
 * Opens the deposit detail screen directly with an id and a business type in its intent extras. It
 * waits on the main looper until the screen has put its detail view in the content container. It
 * then checks the header's amount and description and the fields of the PayDetailView child, all
 * of which come from the wallet server rule's data.
 */
package com.sf.trtms.component.tocwallet.view;

import static com.sf.trtms.component.tocwallet.view.DeductionDetailActivityTest.awaitMain;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sf.trtms.component.tocwallet.widget.PayDetailView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.walletserver.WalletServerRule;

/**
 * The deposit detail screen shows the deposit flow it was opened for, with the detail view of its
 * business type.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositDetailActivityTest {

    /**
     * JUnit applies this rule around each test method, and the expected texts below depend on the
     * data it holds.
     */
    @Rule
    public final WalletServerRule wallet = new WalletServerRule();

    @Test
    public void paidDepositShowsItsPayDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositDetailActivity.class)
                .putExtra("id", "F201").putExtra("business_type", 8);
        DepositDetailActivity activity = Robolectric.buildActivity(DepositDetailActivity.class, intent).setup().get();

        // The detail arrives asynchronously and the first child exists only after the reply, so
        // reading views before this wait would find the container empty.
        awaitMain(() -> activity.binding.content.getChildCount() > 0);
        assertEquals("1000.00", activity.binding.depositHeader.amountView.getText().toString());
        assertEquals("缴纳保证金", activity.binding.depositHeader.descView.getText().toString());
        // The cast fails if the business type passed in the intent led the screen to add another
        // kind of detail view.
        PayDetailView pay = (PayDetailView) activity.binding.content.getChildAt(0);
        assertEquals("车辆保证金", pay.sceneView.getText().toString());
        assertEquals("BZJ8001", pay.numView.getText().toString());
        assertEquals("余额支付", pay.wayView.getText().toString());
    }
}
