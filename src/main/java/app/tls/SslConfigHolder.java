/*
 * Process-wide holder for the selected SslConfig and the pinned key list that
 * KeyPinningTrustManager reads. setTrustAll must run before createHttpClientBuilder, since config
 * starts null.
 */
package app.tls;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.OkHttpClient;

public class SslConfigHolder {
    public static SslConfigHolder INSTANCE = new SslConfigHolder();

    public SslConfig config;
    public final List<String> keys = new ArrayList<>();

    public static SslConfigHolder getInstance() {
        return INSTANCE;
    }

    public static void setTrustAll(boolean trustAll) {
        INSTANCE.config = trustAll ? new TrustAllSslConfig() : new DefaultSslConfig();
    }

    public SslConfig getConfig() {
        return config;
    }

    public OkHttpClient.Builder createHttpClientBuilder() {
        // The socket factory is fetched first, so the trust manager passed beside it is the one
        // its context was built with.
        return new OkHttpClient.Builder()
                .sslSocketFactory(config.getSocketFactory(), config.getTrustManager())
                .hostnameVerifier(config.getHostnameVerifier());
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(Collection<String> keys) {
        // Replaces rather than merges; null or empty input leaves the list empty.
        this.keys.clear();
        if (keys == null || keys.isEmpty())
            return;
        this.keys.addAll(keys);
    }
}
