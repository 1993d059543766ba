/*
 * Restores https key pinning at startup from keys kept in SpConfig. It first hands them to
 * SslConfigHolder, then swaps a freshly built config into HttpClientHolder.
 */
package app.common;

import app.config.SpConfig;
import app.http.HttpClientHolder;
import app.net.RequestConfigProvider;
import app.tls.SslConfigHolder;

import java.util.List;

/**
 * Startup work that needs the http client: the public keys saved by an earlier run
 * (HttpsVerifyUtil) are pinned again, and the client is rebuilt with ssl on.
 */
public class AppStartupHelper {

    public static void start() {
        List<String> keys = SpConfig.getHttpsKeys();
        // With no saved keys nothing is pinned, and the client built at init stays in place.
        if (keys.isEmpty()) {
            return;
        }
        SslConfigHolder.getInstance().setKeys(keys);
        // The keys are set before buildConfig runs, so the config is built after the holder has
        // them. setConfig then rebuilds the shared client.
        HttpClientHolder.getInstance().setConfig(RequestConfigProvider.getInstance().buildConfig(false));
    }
}
