/*
 * Builds the pending account list directly and waits for the first page's ten rows and the balance
 * text, which arrive separately. It then triggers load more, runs the main looper's delayed work
 * and waits for the eleventh row, checking that the page counter is 2 and that the first row is
 * unchanged. Last, it finds DK6001's adapter position, taps it, and builds the detail screen from
 * the started intent to check its order and single payment row.
 */
package com.sf.trtms.component.tocwallet.view;

import static com.sf.trtms.component.tocwallet.view.DeductionDetailActivityTest.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stub.walletserver.WalletServerRule;

/**
 * Pending entries, opened as the wallet home opens them: the total still to come in, the first
 * page of ten, loading more appends the wallet server's eleventh, oldest entry, and a row opens
 * its entry's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingAccountListActivityTest {

    @Rule
    public WalletServerRule wallet = new WalletServerRule();

    @Test
    public void loadingMoreAppendsTheNextPageAndARowOpensItsDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingAccountListActivity.class);
        PendingAccountListActivity activity = Robolectric.buildActivity(PendingAccountListActivity.class, intent)
                .setup().get();
        // The list and the balance come back in separate replies, so the wait covers both.
        awaitMain(() -> activity.adapter.getItemCount() == 10 && activity.balanceTextView.length() > 0);
        // wallet.json's pending entries less what was deducted from them: 600 + 450 + the nine older ones.
        assertEquals("2890.50", activity.balanceTextView.getText().toString());
        assertEquals("DK6002", activity.adapter.getItem(0).orderId);
        assertEquals(View.GONE, activity.topTipView.getVisibility());

        // Idling the main looper through two seconds of clock time runs the delayed callbacks that
        // load more posts before its request can complete.
        activity.refreshView.autoLoadMore();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        awaitMain(() -> activity.adapter.getItemCount() == 11);
        assertEquals(2, activity.page);
        // The first row is unchanged, which shows the second page was appended rather than put in
        // place of the first.
        assertEquals("DK6002", activity.adapter.getItem(0).orderId);
        assertEquals("DK6011", activity.adapter.getItem(10).orderId);
        assertEquals("230.00", activity.adapter.getItem(10).amount);

        // A tap on DK6001's row opens that entry's detail, which shows its order and its deduction.
        int position = 0;
        // The position is searched for, not assumed, because the row order follows the data.
        while (!"DK6001".equals(activity.adapter.getItem(position).orderId)) {
            position++;
        }
        WalletActivityTest.tap(activity.refreshView.getRecyclerView(), position);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        AccountStayEntryDetailActivity detail =
                Robolectric.buildActivity(AccountStayEntryDetailActivity.class, opened).setup().get();
        // The detail's payment list loads asynchronously, and a count of one matches DK6001's
        // single deduction.
        awaitMain(() -> detail.paymentAdapter.getItemCount() == 1);
        assertEquals("DK6001", detail.deductOrderNo);
        assertEquals("YD6001", detail.binding.tvDeductionOrderId.getText().toString());
    }
}
