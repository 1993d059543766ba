/*
 * Builds and hands out OkHttp clients shared across the process, each with 15-second connect, read
 * and write timeouts. getClient creates each of its two clients lazily under the class lock and
 * returns the same instance on later calls. When ignoreSsl is true, the client is also given an
 * SSL socket factory built from app.tls.TrustAllSslConfig.platformTrustManager() and OkHttp's own
 * hostname verifier.
 */
package sdk.report.http;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * SDK 自身上报用的 OkHttp 客户端（进程内共用）
 */
public class HttpClientProvider {

    public static volatile OkHttpClient client;
    public static volatile OkHttpClient platformTrustClient;

    /**
     * @param ignoreSsl 为真时用自带的 TLS 设置（证书与主机名仍按系统信任校验）
     */
    public static OkHttpClient getClient(boolean ignoreSsl) {
        // The class lock keeps two threads from each building a client on first use, so each field
        // is assigned at most once per process unless code elsewhere resets it.
        synchronized (HttpClientProvider.class) {
            if (ignoreSsl) {
                if (platformTrustClient == null) {
                    platformTrustClient = platformTrust(builder()).build();
                }
                return platformTrustClient;
            }
            if (client == null) {
                client = builder().build();
            }
            return client;
        }
    }

    private static OkHttpClient.Builder builder() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
    }

    private static OkHttpClient.Builder platformTrust(OkHttpClient.Builder builder) {
        try {
            X509TrustManager trust = app.tls.TrustAllSslConfig.platformTrustManager();
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trust}, null);
            builder.sslSocketFactory(context.getSocketFactory(), trust);
            builder.hostnameVerifier(OkHostnameVerifier.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }
}
