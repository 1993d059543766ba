/*
 * Supplies the platform's default trust manager, built from its default trusted certificates, and
 * OkHttp's standard hostname verifier to SslConfig's caching getters. SslConfigHolder selects it
 * when setTrustAll(true) is called.
 */
package app.tls;

import android.annotation.SuppressLint;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * 使用平台默认证书及主机名校验的认证实现.
 */
public class TrustAllSslConfig extends SslConfig {

    @Override
    public HostnameVerifier createHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }

    @Override
    public X509TrustManager createTrustManager() {
        return platformTrustManager();
    }

    /**
     * Initialising the factory with a null KeyStore loads the platform's default trusted
     * certificates, and the first X509 manager it yields is returned. Any failure surfaces as an
     * unchecked IllegalStateException rather than the CertificateException thrown by
     * KeyPinningTrustManager's copy.
     */
    public static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no default X509TrustManager");
    }

    /**
     * Delegates every decision to OkHttp's standard verifier, so it accepts exactly the hosts that
     * verifier accepts.
     */
    public class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return OkHostnameVerifier.INSTANCE.verify(hostname, session);
        }
    }

    public class TrustAllTrustManager implements X509TrustManager {

        @Override
        @SuppressLint("TrustAllX509TrustManager")
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        @SuppressLint("TrustAllX509TrustManager")
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
