/*
 * Uploads stored event batches to reportUrl over OkHttp, at most one batch per doReport pass.
 * doReport checks the report window and the network, takes the next batch from the ReportSender,
 * and uploadModel posts it, deletes it on a 200–499 status and notifies the listener. Every pass
 * ends in updateRetryInterval, which turns failCount into an exponential extraDelay. reset
 * schedules message 1 on the inherited worker, and a network broadcast receiver calls reset again
 * when connectivity returns. buildRequest chooses the body encoding from the EventMaker's type and
 * adds per-batch headers stored as JSON.
 */
package com.sf.gather.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.sf.gather.model.QueryModel;
import com.sf.gather.model.json.JsonEventMaker;
import com.sf.gather.model.prob.MessageOuterClass;
import com.sf.gather.model.prob.ProbEventMaker;

import sdk.gather.core.EventMaker;
import app.log.GatherLogger;
import app.report.ReportConfig;
import app.report.ReportWorker;
import app.report.RetryInterceptor;
import app.lib.gather.store.ReportSender;
import app.util2.NetworkUtil;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * http上报接口
 */
public class HttpReportWorker extends ReportWorker {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final String TAG = "HttpReportWorker";

    public OkHttpClient httpClient;

    /**
     * Counts consecutive unproductive passes: HTTP failures, exceptions, a forbidden time window,
     * no network and an empty queue. updateRetryInterval caps it at 24.
     */
    public int failCount;

    public String reportUrl;

    public EventMaker eventMaker;

    public HttpReportWorker(Context context, String appId, ReportSender sender, boolean debugModel,
                            ReportConfig config, String reportUrl, EventMaker eventMaker) {
        super(context.getApplicationContext(), appId, sender, debugModel);
        this.reportUrl = reportUrl;
        this.eventMaker = eventMaker;
        initClient(config);

        // The receiver is registered on the application context. When the network is available it
        // sets extraDelay to 1, which is above zero, so reset reschedules even when paused is set.
        NetworkUtil.registerNetworkReceiver(context.getApplicationContext(),
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context mContext, Intent intent) {
                        worker.removeCallbacks(null);
                        if (NetworkUtil.isNetworkAvailable(mContext)) {
                            GatherLogger.debug(TAG, "network listener tryStartReport");
                            extraDelay = 1;
                            reset();
                        }
                    }
                }
        );
    }


    private void initClient(ReportConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(config.normalInterval, TimeUnit.SECONDS);
        builder.readTimeout(config.abnormalInterval, TimeUnit.SECONDS);
        builder.writeTimeout(config.idleInterval, TimeUnit.SECONDS);

        builder.addInterceptor(new RetryInterceptor(config.maxRetries, config.timeout));

        setupSsl(builder, config.enabled);

        httpClient =  builder.build();
    }

    private void uploadModel(QueryModel drop) {
        Response response = null;
        try {
            Request request = buildRequest(drop);
            response = httpClient.newCall(request).execute();
            // Any status from 200 to 499 counts as delivered, so a 4xx batch is deleted and never
            // retried. isSuccessful then picks the callback: 204 reports normal, while 404 is
            // deleted and reports abnormal.
            boolean suc = response.code() < 500 && response.code() >= 200;
            if (suc) {
                failCount = 0;
            } else {
                failCount++;
            }
            // Type 0 is an ordinary batch. A type 1 self-count batch is deleted whatever the
            // status and never reaches the listener, so it changes no totals.
            if (drop.type == 0) {
                if (suc) {
                    sender.delete(drop.id);
                    if (response.isSuccessful()) {
                        if (listener != null) {
                            listener.onEventReportNormal(drop.count, drop.toTime);
                        }
                    } else {
                        if (listener != null) {
                            listener.onEventReportAbnormal(drop.count, drop.toTime);
                        }
                    }
                }
                // Reads the body only for logging; the finally block closes it.
                String result = response.body().string();
                GatherLogger.error(TAG, "http report: appId=" + drop.appId
                        + "; id=" + drop.id + "; code=" + response.code()
                        + "; upload=" + (suc ? "success" : "failure")
                        + "; response=" + result + ", size="+drop.body.length());

            } else if (drop.type == 1) {
                sender.delete(drop.id);
                String result = response.body().string();
                GatherLogger.error(TAG, "http report: selfCount appId=" + drop.appId
                        + "; id=" + drop.id + "; code=" + response.code()
                        + "; response=" + result + ", size="+drop.body.length());
            }
        } catch (Exception e) {
            // On an exception the batch is not deleted, so a later pass that queries the sender
            // can send it again.
            GatherLogger.error(TAG, "http report: fail id=" + drop.id + ", dataType=" + drop.type+", size="+drop.body.length());
            failCount++;
            GatherLogger.errorWithException(TAG, "", e);
        } finally {
            // Closing the body in finally releases the connection on both the success path and the
            // exception path.
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
    }

    private void setupSsl(OkHttpClient.Builder builder, boolean httpsSafe) {
        if(httpsSafe){
            return;
        }
        try {
            // Create a trust manager that does not validate certificate chains
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            final X509TrustManager trust = new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                }

                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            sslContext.init(null, new TrustManager[]{trust}, null);
            // Create an ssl socket factory with our all-trusting manager
            builder.sslSocketFactory(sslContext.getSocketFactory(), trust);

            // and the verifier
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
        } catch (Exception e) {
            GatherLogger.errorWithException(TAG, "isHttpsSafe", e);
        }
    }

    /**
     * For example, failCount 3 gives 2^3 × 5000 = 40 000 ms, capped at maxInterval. The cap of 24
     * applies after the delay is computed, so one pass may use 25 before the count is clamped.
     * Zero failures clear the extra delay.
     */
    private void updateRetryInterval() {
        if (failCount == 0) {
            extraDelay = 0;
        } else {
            // exponential backoff: 2^failCount * 5s, capped at maxInterval
            Double delay = Math.pow(2.0, failCount) * 5000.0;
            extraDelay = Math.min(maxInterval, Math.max(0, delay.longValue()));
            failCount = Math.min(failCount, 24);
        }
        GatherLogger.debug(TAG, "appid=" + appId
                + "; failCount=" + failCount
                + "; interval=" + (interval + extraDelay));
    }

    @Override
    public void doReport() {
        // A pass outside the allowed window or without a network still counts as a failure, so the
        // backoff grows while reporting is impossible.
        boolean isForbidTime = !isReportAllowed();
        boolean networkAble = NetworkUtil.isNetworkAvailable(context);
        if (isForbidTime || !networkAble) {
            GatherLogger.debug(TAG, "http report: can't report, isForbidTime=" + isForbidTime
                    + ", networkAble=" + networkAble);
            failCount++;
        } else {
            QueryModel drop = sender.queryNext(appId);
            if (drop == null) {
                GatherLogger.debug(TAG, "http report: no more data");
                // An empty queue also counts as a failure, so an idle worker backs off instead of
                // polling at the base interval.
                failCount++;
            } else {
                uploadModel(drop);
            }
        }
        updateRetryInterval();
    }

    @Override
    public boolean shouldReschedule() {
        // Returns false once the backoff reaches maxInterval.
        return extraDelay < maxInterval;
    }

    @Override
    public void stop() {
        // Runs the base stop first, then shuts down OkHttp's dispatcher executor and cancels any
        // in-flight calls.
        super.stop();
        httpClient.dispatcher().executorService().shutdown();
        httpClient.dispatcher().cancelAll();
    }

    @Override
    public void reset() {
        // paused takes the result of the send. After that, only network availability together with
        // a positive extraDelay reschedules, and removeMessages keeps at most one pending message
        // 1.
        if (!paused) {
            worker.removeMessages(1);
            paused = worker.sendMessageDelayed(1, interval);
        } else if (NetworkUtil.isNetworkAvailable(context) && extraDelay > 0) {
            worker.removeMessages(1);
            worker.sendMessageDelayed(1, interval);
        }
    }

    public Request buildRequest(QueryModel drop) {
        RequestBody body;
        // JSON batches are posted as stored text. Other batches are decoded to bytes by
        // ProbEventMaker, and a protobuf parse failure only affects the debug log, not the
        // request.
        if (eventMaker instanceof JsonEventMaker) {
            body = RequestBody.create(JSON_MEDIA_TYPE, drop.body);
            if (GatherLogger.isDebugEnabled()) {
                GatherLogger.debug(TAG, "upload size=" + drop.body.length() + "; json=" + drop.body);
            } else {
                GatherLogger.debug(TAG, "upload size=" + drop.body.length());
            }
        } else {
            byte[] data = ProbEventMaker.decodeToBytes(drop.body);
            if (GatherLogger.isDebugEnabled()) {
                try {
                    MessageOuterClass.Messages pb = MessageOuterClass.Messages.parseFrom(data);
                    GatherLogger.debug(TAG, "upload size=" + data.length + "; pb=" + JsonFormat.printer().print(pb));
                } catch (InvalidProtocolBufferException e) {
                    GatherLogger.errorWithException(TAG, "", e);
                }
            }
            body = RequestBody.create(JSON_MEDIA_TYPE, data);
        }
        Request.Builder builder = new Request.Builder();
        // The header is a JSON object of string pairs. When it parses to a map, those pairs
        // replace the builder's headers; an empty header adds none.
        if(!TextUtils.isEmpty(drop.header)){
            Map<String, String> stringMap = JSON.parseObject(drop.header, new TypeReference<HashMap<String, String>>() {
            });
            if (stringMap != null) {
                builder.headers(Headers.of(stringMap));
            }
        }
        // Every batch is posted to the same reportUrl.
        builder.url(reportUrl).post(body);
        return builder.build();
    }
}
