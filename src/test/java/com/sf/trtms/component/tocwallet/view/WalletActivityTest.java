/*
 * Starts the host through HostExample, calls gotoWallet for a driver and waits until the home has
 * finished its initial loads. From the home it walks into the freight, income, withdraw and
 * deposit screens. Each next screen is built with Robolectric from the intent the previous one
 * started, and results are handed back by hand with receiveResult. waitFor and tap are static so
 * the other screen tests share them. tearDown stops the host after every test.
 */
package com.sf.trtms.component.tocwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.widget.RedemptionDetailView;
import com.sf.trtms.lib.widget.dialog.BaseDialog;
import com.sf.walletlibrary.view.WalletPayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.RepeatChecker;
import example.HostExample;
import stub.walletserver.WalletServerRule;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The wallet home as WalletModule.gotoWallet opens it for a driver, over the wallet server
 * stand-in, and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host, and
     * tearDown stops it.
     */
    private final HostExample example = new HostExample();

    @After
    public void tearDown() {
        example.stopHost();
    }

    /** Runs the main looper until the condition holds (the replies come back on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 600 rounds of a real 50 ms sleep plus 100 ms of main looper time, about 30 seconds
        // of wall clock. The final assert fails without a message if the condition never holds.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    private WalletActivity openHome() throws Exception {
        // The host is started before gotoWallet is called, and the call's result carries the
        // screen it opened.
        example.startHost(true);
        WalletActivity home = (WalletActivity) example.call("gotoWallet", "{\"token\":\"t-1\",\"userType\":0}").screen;
        // The home counts finished loads up to requiredLoadCount; balances read before then may
        // still be empty.
        waitFor(() -> home.pendingLoadCount == WalletActivity.requiredLoadCount);
        return home;
    }

    @Test
    public void showsTheBalancesTheServerComputed() throws Exception {
        WalletActivity home = openHome();

        // Freight: 1280.50 available and 300.00 frozen; deposit 1500.00; oil 200.00.
        assertEquals("1580.50", home.binding.freightTv.getText().toString());
        assertEquals("1500.00", home.binding.guaranteeTv.getText().toString());
        // The total adds freight, deposit and oil: 1580.50 + 1500.00 + 200.00 = 3280.50.
        assertEquals("3280.50", home.binding.totalAmountTv.getText().toString());
        // Pending: 800.00 less the 200.00 already deducted, 450.00, and nine older entries' 1840.50.
        assertEquals("2890.50", home.binding.pendingAccountTv.getText().toString());
    }

    @Test
    public void freightFlowListShowsItsPageAndLoadsTheNext() throws Exception {
        WalletActivity home = openHome();
        // Opening freight starts TransportFeeActivity, whose tab fragment holds the flow list and
        // the frozen list as separate fragments.
        home.binding.freightTv.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        TransportFeeActivity fee = Robolectric.buildActivity(TransportFeeActivity.class, started).setup().get();
        WalletBalanceFlowListFragment flows = ((WalletTabFragment) fee.tabFragment).balanceFlowPresenter;
        // The first page holds ten flows, and waiting for the adapter first avoids reading an
        // empty list.
        waitFor(() -> flows.flowAdapter != null && flows.flowAdapter.getItemCount() == 10);
        // Latest first: yesterday's freight of 560.00 heads the page, on its row.
        assertEquals("F101", flows.flowAdapter.getItem(0).getId());
        // Row views exist only after layout, so the money text is read from the laid-out first
        // row.
        waitFor(() -> flows.binding.refreshRecycleView.getRecyclerView().getChildCount() > 0);
        TextView money = flows.binding.refreshRecycleView.getRecyclerView().getChildAt(0).findViewById(R.id.tv_trade_money);
        assertEquals("+560.00", money.getText().toString());

        // autoLoadMore reports whether a load more began; with twelve flows in all, the second
        // page holds two.
        assertTrue(flows.binding.refreshRecycleView.autoLoadMore());
        // The account has twelve flows: the second page appends the two oldest.
        waitFor(() -> flows.flowAdapter.getItemCount() == 12);
        assertEquals("F114", flows.flowAdapter.getItem(11).getId());

        // A tap on the rent deduction's row (fourth, eight days back) opens its detail.
        RecyclerView rows = flows.binding.refreshRecycleView.getRecyclerView();
        // Position 3 is checked before the tap so the tap hits the flow whose detail is expected.
        assertEquals("F107", flows.flowAdapter.getItem(3).getId());
        tap(rows, 3);
        Intent detail = shadowOf(fee).getNextStartedActivity();
        // Only the started intent's target class is checked; the deduction detail screen is not
        // built.
        assertEquals(DeductionDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The frozen tab lists the two frozen freight flows.
        WalletFrozenBalanceFragment frozen = ((WalletTabFragment) fee.tabFragment).frozenBalancePreseenter;
        waitFor(() -> frozen.adapter != null && frozen.adapter.getItemCount() == 2);
        // A pull to refresh shows the loading dialog until the answer, then it goes.
        Object shown = frozen.list;
        assertTrue(frozen.binding.srrvFrozenBalanceDetail.autoRefresh());
        waitFor(() -> frozen.list != shown && frozen.adapter.getItemCount() == 2);
        // An extra idle lets the loading dialog's dismissal run before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(frozen.getChildFragmentManager().findFragmentByTag("LoadingCarRunningDialog"));
    }

    @Test
    public void incomeMonthListLoadsTheRowsNotYetShown() throws Exception {
        // Wallet data of this test's own: thirteen freight incomes today, so this month has a second page.
        JsonArray flows = new JsonArray();
        // Adds thirteen flows, ids M10 to M22 with order ids 60010 to 60022, at today 08:10 to
        // 08:22 with amounts 110 to 122. Their single quotes and bare keys parse because
        // JsonParser.parseString reads leniently.
        for (int i = 10; i < 23; i++) {
            flows.add(JsonParser.parseString(String.format("{id:'M%d',orderId:'600%d',accountType:1,businessType:1,"
                    + "title:'运费收入',tradeDate:'-0d 08:%d:00',amount:%d}", i, i, i, 100 + i)));
        }
        // openHome runs inside withData after the flows are added, so the home and the screens it
        // opens see them.
        WalletActivity home = WalletServerRule.withData(data -> data.add("flows", flows), this::openHome);

        home.binding.monthlyIncomeTv.performClick();
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        IncomeMonthFragment month = income.monthFragment;
        // The first page holds ten of the thirteen, latest first: 08:22 down to 08:13.
        waitFor(() -> month.adapter.getItemCount() == 10);
        assertTrue(month.mBindingView.incomeList.autoLoadMore());
        // The second page appends the three earliest, none of the rows already shown.
        waitFor(() -> month.adapter.getItemCount() > 10);
        assertEquals(13, month.adapter.getItemCount());
        // Counting distinct businessIds catches a second page that repeats rows already shown; the
        // last row is the earliest, order 60010 at 08:10.
        assertEquals(13, month.adapter.items.stream().map(row -> row.businessId).distinct().count());
        assertEquals("60010", month.adapter.items.get(12).businessId);
    }

    @Test
    public void withdrawWrongPasswordShowsTheErrorAndTheRightOneLowersTheBalance() throws Exception {
        WalletActivity home = openHome();
        // RepeatChecker.lastTime is static, so resetting it keeps a click from an earlier test in
        // the same process from affecting this one.
        RepeatChecker.lastTime = 0;
        home.binding.tvWithdraw.performClick();
        // The withdraw page may be started only after a reply, so the wait peeks without taking
        // the intent.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        TocWalletWithdrawActivity withdraw =
                Robolectric.buildActivity(TocWalletWithdrawActivity.class, started).setup().get();
        // The name and balance arrive asynchronously, and the masked name can only be checked once
        // they are set.
        waitFor(() -> withdraw.accountName != null && withdraw.balance > 0);
        // The account name shows with every character hidden.
        assertEquals(withdraw.accountName.replaceAll(".", "*"), withdraw.binding.etAccountName.getText().toString());
        withdraw.binding.etWithdrawDepositMoney.setText("100.50");
        withdraw.binding.btnWithdrawDeposits.performClick();

        typePassword(withdraw, "000000");
        waitFor(() -> withdraw.getSupportFragmentManager().findFragmentByTag("PasswordErrorDialog") != null);
        // A wrong password leaves the result at RESULT_CANCELED, so the home would not reload.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(withdraw).getResultCode());
        // The loading dialog went with the answer; it does not stay over the error.
        assertNull(withdraw.getSupportFragmentManager().findFragmentByTag("LoadingCarRunningDialog"));

        // The dialog's retry asks the password again.
        BaseDialog error = (BaseDialog) withdraw.getSupportFragmentManager().findFragmentByTag("PasswordErrorDialog");
        // The retry starts the keypad again, which the next typePassword picks up from the started
        // activities.
        error.mRootView.findViewById(R.id.btn_password_retry).performClick();
        typePassword(withdraw, "123456");
        // The right password completes the withdrawal and sets RESULT_OK.
        waitFor(() -> shadowOf(withdraw).getResultCode() == Activity.RESULT_OK);

        // Back on the home, the freight balance is reloaded: 1580.50 less the 100.50 withdrawn.
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
        // contentEquals compares with the CharSequence as it is; the home shows the reloaded
        // balance only after its request returns.
        waitFor(() -> "1480.00".contentEquals(home.binding.freightTv.getText()));
    }

    @Test
    public void depositListRedeemsTheOrderAndShowsTheResultDialog() throws Exception {
        WalletActivity home = openHome();
        // This is the same static click-time reset as for withdraw, done before the first click of
        // this test.
        RepeatChecker.lastTime = 0;
        home.binding.guaranteeTv.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        DepositListActivity deposits = Robolectric.buildActivity(DepositListActivity.class, started).setup().get();
        TextView header = deposits.findViewById(R.id.tv_deposit_money);
        // The header balance loads asynchronously and starts at 1500.00.
        waitFor(() -> "1500.00".contentEquals(header.getText()));

        deposits.flowListFragment.binding.btnWithdrawDeposits.performClick();
        Intent opened = shadowOf(deposits).getNextStartedActivity();
        TocWalletRedemptionActivity redemption =
                Robolectric.buildActivity(TocWalletRedemptionActivity.class, opened).setup().get();
        // Two orders; only the paid one (1000.00) can be picked.
        waitFor(() -> redemption.adapter.getItemCount() == 2);
        // Select all picks only orders that can be picked, so one stays selected.
        redemption.binding.cbSelectAll.performClick();
        assertEquals(1, redemption.adapter.getSelectList().size());
        redemption.binding.btnDrawbackDeposits.performClick();
        typePassword(redemption, "123456");
        // The result dialog shows after the redemption succeeds, and by then the result is
        // RESULT_OK.
        waitFor(() -> redemption.getSupportFragmentManager().findFragmentByTag("WalletDialog") != null);
        assertEquals(Activity.RESULT_OK, shadowOf(redemption).getResultCode());

        // Back on the list, the deposit is reloaded: 1500.00 less the 1000.00 returned.
        shadowOf(deposits).receiveResult(opened, Activity.RESULT_OK, null);
        waitFor(() -> "500.00".contentEquals(header.getText()));

        // The redemption heads the reloaded list; its row opens the deposit detail's redemption view.
        WalletBalanceFlowListFragment list = deposits.flowListFragment;
        // The wait covers the first flow's business type and its view holder together, because tap
        // needs the laid-out row.
        waitFor(() -> list.flowAdapter.getItem(0).getBusinessType() == 9
                && list.binding.refreshRecycleView.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        tap(list.binding.refreshRecycleView.getRecyclerView(), 0);
        Intent detailIntent = shadowOf(deposits).getNextStartedActivity();
        DepositDetailActivity detail = Robolectric.buildActivity(DepositDetailActivity.class, detailIntent).setup().get();
        waitFor(() -> detail.binding.content.getChildCount() > 0);
        // The cast checks that this flow's business type led the detail screen to add a
        // RedemptionDetailView.
        RedemptionDetailView redeemed = (RedemptionDetailView) detail.binding.content.getChildAt(0);
        assertEquals("BZJ8001", redeemed.numView.getText().toString());
        assertEquals("1000.00", detail.binding.depositHeader.amountView.getText().toString());
    }

    /** Taps the row at the adapter position, as a finger would: scrolls it into view, down, then up. */
    static void tap(RecyclerView rows, int position) {
        // Scrolling and idling make a view exist for the position; without them
        // findViewHolderForAdapterPosition can return null.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the RecyclerView, so the row's center is in the
        // coordinates the list's events use.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a click, and the last idle runs what
        // the click posted.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the password on the keypad the pay fragment opens, and hands it back. */
    private static void typePassword(Activity withdraw, String password) throws Exception {
        // The pay fragment starts the keypad asynchronously, so the wait peeks and the next line
        // takes the intent.
        waitFor(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        Intent input = shadowOf(withdraw).getNextStartedActivity();
        WalletPayActivity keypad = Robolectric.buildActivity(WalletPayActivity.class, input).setup().get();
        for (char digit : password.toCharArray()) {
            // Keyboard children hold digits 1 to 9 at indices 0 to 8 and 0 at index 10; for
            // example "1" is child 0 and "6" is child 5, and index 9 is never pressed.
            keypad.binding.keyBoard.getChildAt(digit == '0' ? 10 : digit - '1').performClick();
        }
        // The keypad's own result intent is delivered to the calling page with RESULT_OK, keyed by
        // the intent that opened the keypad.
        shadowOf(withdraw).receiveResult(input, Activity.RESULT_OK, shadowOf(keypad).getResultIntent());
    }
}
