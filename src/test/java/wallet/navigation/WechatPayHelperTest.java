package wallet.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.gardaro.sdk.united.GardaRoUnited;
import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.walletlibrary.bean.BasicWechatPayInfoBean;

import d.j.i.c.j.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.unifiedpay.UnifiedPayServer;

/**
 * A WeChat payment as CommonPayActivity hands it over: WeChat is not installed under Robolectric,
 * so the payment stays unpaid and the helper only tells the user to install WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatPayHelperTest {

    private UnifiedPayServer server;

    @Before
    public void setUp() throws Exception {
        server = new UnifiedPayServer().start(0);
        System.setProperty(GardaRoUnited.TEST_SERVER_SETTING, server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        new ZalsaTiaContext.Builder().setContext(app).setEnv("sit").build();
        ToastUtil.init2(app);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(GardaRoUnited.TEST_SERVER_SETTING);
    }

    @Test
    public void wechatPaymentWithoutWechatEndsUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BasicWechatPayInfoBean order = new BasicWechatPayInfoBean();
        order.appId = "wx0a1b2c3d";
        order.merchantId = "M1001";
        order.orderNumber = "P20240010";
        order.amt = "30.00";
        final List<String> calls = new ArrayList<>();

        WechatPayHelper.getInstance().setListener(new WechatPayHelper.PayResultListener() {
            @Override
            public void onPayStarted() {
                calls.add("started");
            }

            @Override
            public void onPayAborted() {
                calls.add("aborted");
            }

            @Override
            public void onPaySuccess() {
                calls.add("success");
            }

            @Override
            public void onPayFailure(String errorMessage, String errorCode) {
                calls.add("failure " + errorCode);
            }
        }).pay2(activity, order);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());
        assertNull(server.payStatus("M1001", "P20240010"));
    }
}
