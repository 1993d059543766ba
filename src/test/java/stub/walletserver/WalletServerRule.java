package stub.walletserver;

import android.app.Application;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import app.config.EndpointConfig;
import app.net.RequestConfigProvider;
import d.j.i.c.j.util.SharedPreferenceUtil;
import d.j.i.c.j.util.ToastUtil;

/**
 * The app as the wallet tests need it: preferences, toasts, the sit context and the HTTP client, with the
 * server setting pointing at a wallet server stand-in started for the test and stopped after it.
 */
public class WalletServerRule extends ExternalResource {

    public WalletServer server;

    @Override
    protected void before() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.init(app);
        ToastUtil.init2(app);
        new ZalsaTiaContext.Builder().setContext(app).setEnv("sit").build();
        server = new WalletServer();
        server.start(0);
        System.setProperty(EndpointConfig.HTTP_SERVER_PROPERTY, server.baseUrl());
        RequestConfigProvider.getInstance().initialize();
    }

    @Override
    protected void after() {
        System.clearProperty(EndpointConfig.HTTP_SERVER_PROPERTY);
        server.stop();
    }
}
