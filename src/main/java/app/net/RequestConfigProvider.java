/*
 * Builds the shared HTTP client configuration and uses it to initialize the HTTP client, then runs
 * app startup. The Android context and the debug flag used by initialize() are both read from
 * ZalsaTiaContext. When isDebug is true the request goes without SSL; otherwise trust manager,
 * socket factory and hostname verifier are taken from the single SslConfig held by
 * SslConfigHolder.
 */
package app.net;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;

import app.http.HttpConfig;
import app.http.HttpClientHolder;
import app.tls.SslConfig;
import app.tls.SslConfigHolder;
import app.common.AppStartupHelper;

public class RequestConfigProvider {
    public static RequestConfigProvider INSTANCE = new RequestConfigProvider();

    public static RequestConfigProvider getInstance() {
        return INSTANCE;
    }

    /**
     * 构建http通用配置
     */
    public HttpConfig buildConfig(boolean isDebug) {
        //重新构建Http请求初始化数据
        SslConfigHolder.setTrustAll(false);
        // The logging debug flag comes from the global context, not from the isDebug argument, so
        // the two can differ when buildConfig is called directly.
        HttpConfig.Builder builder = new HttpConfig.Builder()
                .setWithoutSsl(isDebug)
                .setDebug(ZalsaTiaContext.getInstance().isDebug())
                .setConnectTimeout(10)
                .setReadTimeout(10);
        // The three SSL parts are read from one SslConfig object so they stay consistent with each
        // other.
        if (!isDebug) {
            SslConfig config = SslConfigHolder.getInstance().getConfig();
            builder.setSslEnabled(true)
                    .setTrustManager(config.getTrustManager())
                    .setSocketFactory(config.getSocketFactory())
                    .setHostnameVerifier(config.getHostnameVerifier());
        }
        return builder.build();
    }

    public void initialize() {
        HttpClientHolder.init(
                ZalsaTiaContext.getInstance().getContext(),
                buildConfig(ZalsaTiaContext.getInstance().isDebug())
        );
        AppStartupHelper.start();
    }
}
