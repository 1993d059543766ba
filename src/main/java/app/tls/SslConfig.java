/*
 * Holds the lazily built, cached TLS pieces an HTTP client needs, leaving the trust manager and
 * hostname verifier to subclasses. The socket factory's SSL context is initialised with the same
 * cached trust manager that getTrustManager returns.
 */
package app.tls;

import com.sf.trtms.lib.util.verify.PRNGFixes;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * ssl相关的认证.
 */
public abstract class SslConfig {
    public HostnameVerifier hostnameVerifier;
    public SSLSocketFactory socketFactory;
    public X509TrustManager trustManager;

    /**
     * If context setup fails with the given random source, retries once with null so the platform
     * default source is used; a second failure returns null.
     */
    private SSLSocketFactory createSocketFactory(SecureRandom prngFixes) {
        try {
            SSLContext sslCon = SSLContext.getInstance("TLS");
            sslCon.init(null, new TrustManager[]{getTrustManager()}, prngFixes);
            return sslCon.getSocketFactory();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (KeyManagementException e1) {
            e1.printStackTrace();
        }
        // 失败时改用默认随机数源重试一次
        if (prngFixes != null) {
            return createSocketFactory(null);
        }
        return null;
    }

    public HostnameVerifier getHostnameVerifier() {
        if (hostnameVerifier == null)
            hostnameVerifier = createHostnameVerifier();
        return hostnameVerifier;
    }

    public SSLSocketFactory getSocketFactory() {
        // Invoked on every call, even when the factory is already cached.
        PRNGFixes.apply();
        if (socketFactory == null) {
            socketFactory = createSocketFactory(new SecureRandom());
        }
        return socketFactory;
    }

    public X509TrustManager getTrustManager() {
        // Created once and reused, so the socket factory and callers of this getter share one
        // instance.
        if (trustManager == null)
            trustManager = createTrustManager();
        return trustManager;
    }

    public abstract HostnameVerifier createHostnameVerifier();

    public abstract X509TrustManager createTrustManager();
}
