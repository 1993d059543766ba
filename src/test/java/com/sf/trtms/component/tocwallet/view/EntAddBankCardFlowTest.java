/*
 * Drives enterprise card binding page by page, and every next screen is built with Robolectric
 * from the intent the previous one started. The add page opens the bank picker for a result, and
 * the picker's result is handed back by hand with receiveResult, which fills the bank and enables
 * verify. The submit raises a dialog whose button starts the bind page, and confirming an amount
 * there finishes it. A direct card-list query through SfRequestManager then shows the card was
 * stored. Each step needs the one before it, so the order cannot change.
 */
package com.sf.trtms.component.tocwallet.view;

import static com.sf.trtms.component.tocwallet.view.AddBankCardFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.component.tocwallet.bean.BankCardInfo;
import com.sf.trtms.component.tocwallet.view.widget.RoundBackgroundDialog;

import app.net.SfRequestManager;
import wallet.config.WalletContextHolder;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stub.walletserver.WalletServerRule;

/**
 * Enterprise card binding against the wallet server stand-in: the add page, the bank picker it
 * opens for a result, the small-amount submit, and the bind page that confirms the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class EntAddBankCardFlowTest {
    @Rule
    public final WalletServerRule wallet = new WalletServerRule();

    /**
     * Runs before each test so the wallet context holds a user with a token, a company id and
     * name, and userType 5.
     */
    @Before
    public void setUp() {
        WalletContextHolder.getInstance().saveUserInfo("{\"token\":\"t\",\"companyId\":\"91440300MA5EXAMPLE\","
                + "\"companyName\":\"深圳市明达运输有限公司\",\"userType\":5}");
    }

    @Test
    public void selectsBankSubmitsAndConfirmsTheSmallAmount() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // navigate only starts the intent on the host, and nothing launches it, so the add page is
        // built from the captured next started activity.
        EntAddBankCardActivity.navigate(host);
        EntAddBankCardActivity add = Robolectric
                .buildActivity(EntAddBankCardActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        add.binding.etCardNum.setText("6222 0212 3456 7890");
        add.binding.etPhoneNum.setText("13800138000");
        // Card number and phone are filled but no bank is picked yet, so verify stays disabled; it
        // only enables once the picker's result arrives below.
        assertFalse(add.binding.btnVerify.isEnabled());

        // The bank picker, opened for a result, lists the server's banks.
        add.binding.tvOpenBank.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        TocSelectBankActivity select = Robolectric.buildActivity(TocSelectBankActivity.class, pick.intent).setup().get();
        RecyclerView list = select.binding.refreshRecycleView.getRecyclerView();
        // The bank list loads asynchronously, so waitFor pumps the main looper until the adapter
        // holds the three banks.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Gives the list a fixed 480 by 800 size so it creates row views; without a layout, tap
        // would find no view holder at position 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Position 1 is the second bank, and picking it finishes the picker with its result set.
        WalletActivityTest.tap(list, 1);
        assertTrue(select.isFinishing());
        // Separately built activities do not pass results to each other, so the picker's result
        // code and intent are delivered to the add page, keyed by the intent it was started with.
        shadowOf(add).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("招商银行", add.binding.tvOpenBank.getText().toString());
        assertTrue(add.binding.btnVerify.isEnabled());

        // The submit starts a binding; the dialog's button opens the bind page with its id.
        add.binding.btnVerify.performClick();
        // The submit's reply is asynchronous, and the dialog can only be found by its fragment tag
        // once it has been shown.
        waitFor(() -> add.getSupportFragmentManager().findFragmentByTag("RoundBackgroundDialog") != null);
        RoundBackgroundDialog dialog = (RoundBackgroundDialog) add.getSupportFragmentManager()
                .findFragmentByTag("RoundBackgroundDialog");
        dialog.mBtnOk.performClick();
        Intent bindIntent = shadowOf(add).getNextStartedActivity();
        EntBindBankCardActivity bind = Robolectric.buildActivity(EntBindBankCardActivity.class, bindIntent).setup().get();
        // The bind page loads the binding itself; the card number it shows has the spaces typed on
        // the add page removed.
        waitFor(() -> "6222021234567890".equals(bind.binding.tvCardNum.getText().toString()));
        assertEquals("招商银行", bind.binding.tvOpenBank.getText().toString());

        bind.binding.etReceiveMoney.setText("0.35");
        bind.binding.btnVerify.performClick();
        // The bind page finishes once the amount is confirmed, so finishing marks the end of the
        // asynchronous confirm.
        waitFor(bind::isFinishing);

        // Asks for the first page of 20 cards of type 2, blocking for the first emission, so the
        // check goes to the stored cards and not to any screen.
        HashMap<String, Object> query = new HashMap<>();
        query.put("pageNumber", 1);
        query.put("pageSize", 20);
        query.put("type", 2);
        List<BankCardInfo> cards = SfRequestManager.getInstance()
                .requestList("/bill-personal/userBankInfoService/queryUserBankInfoList", query, BankCardInfo.class)
                .blockingFirst();
        assertTrue(cards.stream().anyMatch(c -> "6222021234567890".equals(c.bankCardNumber)));
    }
}
