/*
 * Hands out two lazily built OkHttp clients shared across the process, both with 15-second
 * connect, read and write timeouts; one also gets the trust setup from trustAll. getClient builds
 * each client on its first request under the class lock and returns the same instance afterwards.
 */
package sdk.report.http;

import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * SDK 自身上报用的 OkHttp 客户端（进程内共用）
 */
public class HttpClientProvider {

    public static volatile OkHttpClient client;
    public static volatile OkHttpClient unsafeClient;

    /**
     * @param ignoreSsl 为真时不校验证书与主机名（上报地址使用自签证书）
     */
    public static OkHttpClient getClient(boolean ignoreSsl) {
        // Every call takes the lock, so two threads asking at once still end up with one instance
        // per flag.
        synchronized (HttpClientProvider.class) {
            if (ignoreSsl) {
                // The two clients are cached separately; asking for one never builds the other.
                if (unsafeClient == null) {
                    unsafeClient = trustAll(builder()).build();
                }
                return unsafeClient;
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

    private static OkHttpClient.Builder trustAll(OkHttpClient.Builder builder) {
        try {
            X509TrustManager trust = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trust}, null);
            builder.sslSocketFactory(context.getSocketFactory(), trust);
            builder.hostnameVerifier((hostname, session) -> true);
        } catch (Exception e) {
            // If the SSL context cannot be set up, the stack trace is printed and the builder is
            // returned without the trust setup.
            e.printStackTrace();
        }
        return builder;
    }
}
