/*
 * Lazily builds and caches the trust manager, hostname verifier and TLS socket factory from the
 * two factory methods that subclasses supply. The socket factory is built around the cached trust
 * manager, so both use the same instance.
 */
package app.ssl;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public abstract class SslConfig {
    public SSLSocketFactory socketFactory;
    public X509TrustManager trustManager;
    public HostnameVerifier hostnameVerifier;

    public abstract X509TrustManager createTrustManager();

    public abstract HostnameVerifier createHostnameVerifier();

    private SSLSocketFactory createSocketFactory(SecureRandom random) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered, and the subclass's
            // trust manager is the only one used.
            sslContext.init(null, new TrustManager[]{getTrustManager()}, random);
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // After a failure it tries once more with a null random, letting the context choose its
        // own source. A second failure returns null.
        return random != null ? createSocketFactory(null) : null;
    }

    public HostnameVerifier getHostnameVerifier() {
        if (hostnameVerifier == null) {
            hostnameVerifier = createHostnameVerifier();
        }
        return hostnameVerifier;
    }

    public SSLSocketFactory getSocketFactory() {
        // A null result is not kept as built, so a later call tries again.
        if (socketFactory == null) {
            socketFactory = createSocketFactory(new SecureRandom());
        }
        return socketFactory;
    }

    public X509TrustManager getTrustManager() {
        if (trustManager == null) {
            trustManager = createTrustManager();
        }
        return trustManager;
    }
}
