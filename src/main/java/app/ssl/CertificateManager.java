/*
 * Process-wide holder of the pinned certificate bytes and the chosen SslConfig, from which OkHttp
 * client builders are made. init must run first: it stores the application context and asset name,
 * picks TrustAllSslConfig or SecureSslConfig, and starts reading the asset on a background thread.
 * getCertBytes returns the loaded bytes, or reads the asset on the calling thread if the
 * background read has not finished. PinnedTrustManager calls it during server checks.
 */
package app.ssl;

import android.annotation.SuppressLint;
import android.content.Context;

import app.util.ZipUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CertificateManager {
    @SuppressLint("StaticFieldLeak")
    public static CertificateManager INSTANCE = new CertificateManager();
    /**
     * Volatile so that bytes written by the background thread are seen by callers of getCertBytes.
     */
    public volatile byte[] certBytes;
    public String assetName;
    public Context context;
    public SslConfig sslConfig;

    public static CertificateManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String assetName, boolean trustAll) {
        INSTANCE.assetName = assetName;
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not held by the static instance.
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.sslConfig = trustAll ? new TrustAllSslConfig() : new SecureSslConfig();
        // An exception from readAsset here is captured by the submitted task and not rethrown.
        // certBytes then stays null, and getCertBytes retries the read.
        runInBackground(() -> INSTANCE.certBytes = readAsset(context.getApplicationContext(), assetName));
    }

    public static byte[] readAsset(Context context, String key) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        InputStream inputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = new BufferedInputStream(context.getAssets().open(key));
            // Copies the asset in 16-byte chunks until read returns -1.
            byte[] buff = new byte[16];
            int length;
            while ((length = inputStream.read(buff)) != -1) {
                byteArrayOutputStream.write(buff, 0, length);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, such as a missing asset, is printed and then rethrown as an
            // unchecked exception.
            throw new RuntimeException("无法读取证书文件，请确认证书文件在assets目录下！");
        } finally {
            // Both streams are closed quietly whether or not the read succeeded.
            ZipUtil.closeQuietly(byteArrayOutputStream);
            ZipUtil.closeQuietly(inputStream);
        }
    }

    public static void runInBackground(Runnable runnable) {
        // Each call makes a fresh single-thread pool whose thread is named CertLoadThread. The
        // core-thread timeout lets that thread end 5 ms after it goes idle.
        ExecutorService executorService = new ThreadPoolExecutor(1, 1, 5L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), r -> new Thread(r, "CertLoadThread"));
        ((ThreadPoolExecutor) executorService).allowCoreThreadTimeOut(true);
        executorService.submit(runnable);
    }

    public byte[] getCertBytes() {
        // If the background read has not stored its result yet, the asset is read here as well, so
        // it may be read twice.
        if (certBytes == null) {
            certBytes = readAsset(context, assetName);
        }
        return certBytes;
    }

    public OkHttpClient.Builder createClientBuilder() {
        // sslConfig is null before init runs, so calling this earlier throws NullPointerException.
        return new OkHttpClient.Builder()
                .sslSocketFactory(sslConfig.getSocketFactory(), sslConfig.getTrustManager())
                .hostnameVerifier(sslConfig.getHostnameVerifier());
    }

    public SslConfig getSslConfig() {
        return sslConfig;
    }
}
