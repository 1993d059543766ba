/*
 * Plugs the pinning trust manager and OkHttp's standard hostname verifier into SslConfig, whose
 * getters create each once and cache it.
 */
package app.tls;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * 默认的ssl实现.
 */
public class DefaultSslConfig extends SslConfig {

    @Override
    public HostnameVerifier createHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }

    @Override
    public X509TrustManager createTrustManager() {
        return new KeyPinningTrustManager();
    }
}
