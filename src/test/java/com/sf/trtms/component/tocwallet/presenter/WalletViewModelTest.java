package com.sf.trtms.component.tocwallet.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.trtms.component.tocwallet.bean.WalletProfileBean;

import app.config.EndpointConfig;
import app.net.RequestConfigProvider;
import d.j.i.c.j.util.SharedPreferenceUtil;
import stub.walletserver.WalletServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallet home's balance load (WalletViewModel.loadProfile, as WalletActivity.initData calls
 * it), answered by the wallet server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletViewModelTest {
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
