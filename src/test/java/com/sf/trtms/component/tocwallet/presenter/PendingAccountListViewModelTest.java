package com.sf.trtms.component.tocwallet.presenter;

import static com.sf.trtms.component.tocwallet.view.DeductionDetailActivityTest.awaitMain;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.trtms.component.tocwallet.bean.PendingAccountListBean;

import app.config.EndpointConfig;
import app.net.RequestConfigProvider;
import d.j.i.c.j.util.SharedPreferenceUtil;
import stub.walletserver.WalletServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pending-entry list pages through the wallet server's pending entries, latest first, and
 * reads each page's items as beans.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingAccountListViewModelTest {

    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.init(app);
        new ZalsaTiaContext.Builder().setContext(app).setEnv("sit").build();
        server = new WalletServer().start(0);
        System.setProperty(EndpointConfig.HTTP_SERVER_PROPERTY, server.baseUrl());
        RequestConfigProvider.getInstance().initialize();
    }

    @After
    public void tearDown() {
        System.clearProperty(EndpointConfig.HTTP_SERVER_PROPERTY);
        server.stop();
    }

    private static List<PendingAccountListBean> page(PendingAccountListViewModel viewModel, int number) throws Exception {
        viewModel.pendingAccountList.setValue(null);
        viewModel.loadPendingAccounts(number);
        awaitMain(() -> viewModel.pendingAccountList.getValue() != null);
        return viewModel.pendingAccountList.getValue();
    }

    @Test
    public void pagesThroughThePendingEntries() throws Exception {
        PendingAccountListViewModel viewModel = new PendingAccountListViewModel();

        List<PendingAccountListBean> first = page(viewModel, 1);
        assertEquals(10, first.size());
        // Latest first: the entry of yesterday, then the one of four days ago less its deduction.
        assertEquals("DK6002", first.get(0).orderId);
        assertEquals("600.00", first.get(1).amount);

        assertEquals(1, page(viewModel, 2).size());
        assertEquals(0, page(viewModel, 3).size());
    }
}
