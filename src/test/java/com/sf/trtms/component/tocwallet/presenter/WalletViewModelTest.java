package com.sf.trtms.component.tocwallet.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sf.trtms.component.tocwallet.bean.WalletProfileBean;

import stub.walletserver.WalletServerRule;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet home's balance load (WalletViewModel.loadProfile, as WalletActivity.initData calls
 * it), answered by the wallet server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletViewModelTest {
    @Rule
    public final WalletServerRule wallet = new WalletServerRule();

    @Test
    public void profileCarriesTheServersBalances() throws Exception {
        AtomicReference<WalletProfileBean> shown = new AtomicReference<>();
        new WalletViewModel().loadProfile().observeForever(shown::set);
        for (int i = 0; i < 100 && shown.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        WalletProfileBean profile = shown.get();
        assertNotNull(profile);
        double base = Double.parseDouble(profile.getBaseAccountBalance());
        double bond = Double.parseDouble(profile.getBondAccountBalance());
        double oil = Double.parseDouble(profile.getOilAccountBalance());
        assertEquals("1500.00", profile.getBondAccountBalance());
        assertEquals("200.00", profile.getOilAccountBalance());
        assertEquals(base + bond + oil, Double.parseDouble(profile.getTotalAccountBalance()), 0.001);
    }
}
