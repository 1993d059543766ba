/*
 * A plain settings bag whose public fields can be set directly or through Builder.
 * HttpClientHolder keeps one instance, so changes after a client is built only take effect on the
 * next setConfig.
 */
package app.http;

import app.http.client.header.HeaderInterceptor;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;

/**
 * Http client settings, read by OkHttpClientFactory when HttpClientHolder builds its client.
 * Timeouts are in seconds.
 */
public class HttpConfig {
    /**
     * Without ssl settings the platform trust and hostname check are used.
     */
    public boolean trustAll;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public HostnameVerifier hostnameVerifier;
    public long connectTimeout = 10;
    public long readTimeout = 10;
    public long writeTimeout = 10;
    /**
     * Each HttpConfig gets its own HeaderInterceptor instance unless the field is replaced.
     */
    public Interceptor interceptor = new HeaderInterceptor();
    public boolean enableStetho;
    /**
     * Mock data registered by ApiRequest.putMockData answers only in debug builds.
     */
    public boolean mockEnabled;
    public String baseUrl;
    /**
     * A mutable map shared by everything holding this config.
     */
    public Map<String, String> valueStore = new HashMap<>();

    /**
     * Only httpsSwitch has a Builder setter; pinningSwitch and gatewaySwitch must be set on the
     * fields.
     */
    public boolean httpsSwitch;
    public boolean pinningSwitch;
    public boolean gatewaySwitch;

    /**
     * Builder fills a single HttpConfig. build() returns that same object each time, so setters
     * called after build still change the config already returned.
     */
    public static class Builder {
        private final HttpConfig config = new HttpConfig();

        public Builder setWithoutSsl(boolean withoutSsl) {
            // A true value here sets trustAll.
            config.trustAll = withoutSsl;
            return this;
        }

        /**
         * One switch turns on both Stetho and mock data. writeTimeout has no setter and keeps its
         * 10 seconds.
         */
        public Builder setDebug(boolean debug) {
            config.enableStetho = debug;
            config.mockEnabled = debug;
            return this;
        }

        public Builder setConnectTimeout(long seconds) {
            config.connectTimeout = seconds;
            return this;
        }

        public Builder setReadTimeout(long seconds) {
            config.readTimeout = seconds;
            return this;
        }

        public Builder setSslEnabled(boolean sslEnabled) {
            config.httpsSwitch = sslEnabled;
            return this;
        }

        public Builder setTrustManager(X509TrustManager trustManager) {
            config.trustManager = trustManager;
            return this;
        }

        public Builder setSocketFactory(SSLSocketFactory socketFactory) {
            config.sslSocketFactory = socketFactory;
            return this;
        }

        public Builder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
            config.hostnameVerifier = hostnameVerifier;
            return this;
        }

        public HttpConfig build() {
            return config;
        }
    }
}
