package com.sf.trtms.unipluginmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sf.trtms.component.tocwallet.view.WalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import example.HostExample;

/**
 * The plug-in's start, through the host example's path: the host page, the app's init, the
 * Weex instance and the module, then the JS methods as the script calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletModuleStartTest {

    private final HostExample example = new HostExample();

    @After
    public void tearDown() {
        example.stopHost();
    }

    @Test
    public void gotoWalletOpensTheWalletAndGetBaseUrlGivesTheConfiguredServer() throws Exception {
        example.startHost(true);

        HostExample.Result result = example.call("gotoWallet", "{\"token\":\"t-1\",\"userType\":0}");

        assertEquals(WalletActivity.class.getName(), result.opened.getComponent().getClassName());
        assertEquals(example.walletServer.baseUrl(), example.call("getBaseUrl", null).returned);
    }

    @Test
    public void requestGpsHandsTheDeviceFixToTheCallback() throws Exception {
        example.startHost(true);

        HostExample.Result result = example.call("requestGps", null);

        assertEquals(1, result.callbacks.size());
        String json = result.callbacks.get(0).toString();
        assertTrue(json, json.contains("\"latitude\":" + HostExample.DEVICE_LATITUDE));
        assertTrue(json, json.contains("\"longitude\":" + HostExample.DEVICE_LONGITUDE));
    }

    @Test
    public void getBaseUrlWithoutAServerValueIsEmpty() throws Exception {
        example.startHost(false);

        assertEquals("", example.call("getBaseUrl", null).returned);
    }
}
