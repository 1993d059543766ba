package com.sf.trtms.component.tocwallet.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;

import app.config.EndpointConfig;
import app.net.RequestConfigProvider;
import d.j.i.c.j.util.SharedPreferenceUtil;
import stub.walletserver.WalletServer;

import org.junit.After;
import org.junit.Before;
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
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.init(app);
        new ZalsaTiaContext.Builder().setContext(app).setEnv("sit").build();
        server = new WalletServer();
        server.start(0);
        System.setProperty(EndpointConfig.HTTP_SERVER_PROPERTY, server.baseUrl());
        RequestConfigProvider.getInstance().initialize();
    }

    @After
    public void tearDown() {
        System.clearProperty(EndpointConfig.HTTP_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void showsTheWithdrawalAndItsProgress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TocWalletWithdrawDetailActivity.class)
                .putExtra("paymentOrderNumber", "TX9001");
        TocWalletWithdrawDetailActivity activity =
                Robolectric.buildActivity(TocWalletWithdrawDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.binding.rvWithdrawProgress.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("TX9001", activity.binding.tvOrderNum.getText().toString());
        assertEquals("中国工商银行", activity.binding.tvBankName.getText().toString());
        // The creation entry the screen puts first, then the two the server recorded.
        assertEquals(3, activity.binding.rvWithdrawProgress.getAdapter().getItemCount());
    }
}
