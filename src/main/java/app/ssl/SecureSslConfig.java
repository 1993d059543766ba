/*
 * Pairs OkHttp's standard hostname verifier with a PinnedTrustManager; SslConfig creates each once
 * and caches it.
 */
package app.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

public class SecureSslConfig extends SslConfig {
    @Override
    public HostnameVerifier createHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }

    @Override
    public X509TrustManager createTrustManager() {
        return new PinnedTrustManager();
    }
}
