/*
 * Builds OkHttp client builders whose TLS setup depends on HttpConfig and the Android API level.
 * create passes the TLS fields of HttpConfig to createBuilder, then adds timeouts, the configured
 * interceptor and, if enabled, Stetho. createBuilder takes one of three paths. The trustAll path
 * returns early with the platform default trust manager and hostname verifier. On API 16 to 21 it
 * goes through applyTls12, which wraps the socket factory in TlsSocketFactory and sets the
 * connection specs. On other levels it installs the given factory directly. Both TLS helpers log
 * failures under logTag and still return the builder.
 */
package app.http.client;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import app.http.HttpConfig;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public class OkHttpClientFactory {
    public static final String logTag = "OkHttpClientManager";

    /**
     * Returns a builder, not a client, so callers can still change settings. All three timeouts
     * are read in seconds, so a config value of 10 gives a 10 second timeout.
     */
    public static OkHttpClient.Builder create(Context context, HttpConfig config) {
        OkHttpClient.Builder builder = createBuilder(config.trustAll, config.sslSocketFactory,
                config.trustManager, config.hostnameVerifier);

        builder.connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(config.interceptor);

        // Stetho is initialized again on every create call that has this flag set. Its interceptor
        // goes in as a network interceptor, so it sees each request after application interceptors
        // such as config.interceptor.
        if (config.enableStetho) {
            Log.d("Stetho", "init Stetho");
            Stetho.initializeWithDefaults(context);
            Log.d("Stetho", "add NetworkInterceptor!");
            builder.addNetworkInterceptor(new StethoInterceptor());
        }
        return builder;
    }

    public static OkHttpClient.Builder createBuilder(boolean trustAll, SSLSocketFactory sslSocketFactory, X509TrustManager x509TrustManager, HostnameVerifier hostnameVerifier) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With trustAll set, the passed socket factory, trust manager and hostname verifier are
        // all ignored.
        if (trustAll) {
            return trustAll(builder);
        }
        // API 16~21 上需要手动启用TLSv1.2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // JELLY_BEAN is API 16 and LOLLIPOP is API 21, so this branch covers 16 through 21
            // inclusive; API 22 and above take the else branch.
            builder = applyTls12(builder, sslSocketFactory, x509TrustManager);
        } else {
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
        }
        builder.hostnameVerifier(hostnameVerifier);
        return builder;
    }

    public static OkHttpClient.Builder applyTls12(OkHttpClient.Builder builder, SSLSocketFactory sslSocketFactory, X509TrustManager x509TrustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            // Each socket from the caller's factory is limited to TLSv1.2, while the caller's
            // trust manager still checks certificates.
            builder.sslSocketFactory(new TlsSocketFactory(sslSocketFactory), x509TrustManager);

            ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();

            // MODERN_TLS cut down to TLS 1.2 comes first, then COMPATIBLE_TLS. Without CLEARTEXT,
            // OkHttp would refuse plain http URLs.
            List<ConnectionSpec> specs = new ArrayList<>();
            specs.add(cs);
            specs.add(ConnectionSpec.COMPATIBLE_TLS);
            specs.add(ConnectionSpec.CLEARTEXT);

            builder.connectionSpecs(specs);
        } catch (Exception exc) {
            // On failure the builder is returned as it stood, which may already hold the wrapped
            // socket factory but not the new connection specs.
            Log.e(OkHttpClientFactory.logTag, exc.toString());
        }
        return builder;
    }

    // 使用系统默认的证书和主机名校验
    public static OkHttpClient.Builder trustAll(OkHttpClient.Builder builder) {
        try {
            X509TrustManager trustManager = defaultTrustManager();
            SSLContext sslContext = SSLContext.getInstance("SSL");
            TrustManager[] trustAllCerts = new TrustManager[]{
                    trustManager
            };
            sslContext.init(null, trustAllCerts, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            // The trust manager given to the SSLContext is also passed to OkHttp, so both use the
            // same certificate checks.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0])
                    .hostnameVerifier(hostnameVerifier)
                    .build();
        } catch (Exception exc) {
            Log.e(OkHttpClientFactory.logTag, exc.toString());
        }
        return builder;
    }

    /**
     * A null KeyStore makes the factory load the platform default trust store. The first
     * X509TrustManager found is returned; if there is none, the exception is caught and logged in
     * trustAll.
     */
    private static X509TrustManager defaultTrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

}
