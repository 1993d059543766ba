/*
 * An SslConfig whose trust manager and hostname verifier are thin wrappers. Server chains go to
 * the static platformTrustManager() of app.tls.TrustAllSslConfig, and hostnames go to OkHttp's
 * standard verifier. SslConfig's cached getters create each of them once per config.
 */
package app.ssl;

import android.annotation.SuppressLint;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

public class TrustAllSslConfig extends SslConfig {

    public class PlatformTrustManager implements X509TrustManager {

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Any CertificateException from the delegate propagates and rejects the server.
            app.tls.TrustAllSslConfig.platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public class PlatformHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Delegates unchanged, so hostname rules are the same as SecureSslConfig's.
            return OkHostnameVerifier.INSTANCE.verify(hostname, session);
        }
    }

    @Override
    public HostnameVerifier createHostnameVerifier() {
        return new PlatformHostnameVerifier();
    }

    @Override
    public X509TrustManager createTrustManager() {
        return new PlatformTrustManager();
    }
}
