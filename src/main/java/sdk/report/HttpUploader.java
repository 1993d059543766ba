/*
 * Sends one JSON-encoded parameter map as a POST to the report endpoint and reports whether the
 * server answered 200. The body is serialized once in the constructor, so every retry of upload()
 * resends the same snapshot. The OkHttp client is obtained lazily on the first upload and then
 * reused. A per-request token from SdkUploader is attached as headers when it can be created,
 * which relies on SdkUploader.verify having already stored the key and appCode.
 */
package sdk.report;

import android.util.Log;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import org.json.JSONObject;

import sdk.report.http.HttpClientProvider;

/**
 * http上传
 */
public class HttpUploader implements Uploader {

    public static final String SIT_REPORT_URL = "https://sdk-report.sit.example:40036/amp-core/eventService/security/reportAppSdk";
    public static final String PROD_REPORT_URL = "https://sdk-report.example/amp-core/eventService/security/reportAppSdk";
    /**
     * System property that points the self-report at another address (for example a server on
     * this machine); unset, the address follows isSit.
     */
    public static final String REPORT_URL_PROPERTY = "sdk.report.url";
    public String jsonBody;
    public final boolean isSit;
    public String reportUrl;
    public OkHttpClient httpClient;
    public MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public HttpUploader(boolean isSit, Map params) {
        this.isSit = isSit;
        // The system property, when set, wins over both built-in addresses; otherwise isSit picks
        // SIT_REPORT_URL or PROD_REPORT_URL.
        reportUrl = System.getProperty(REPORT_URL_PROPERTY, isSit ? SIT_REPORT_URL : PROD_REPORT_URL);
        // A null map leaves jsonBody null, which upload() treats as nothing to send.
        jsonBody = toJson(params);
    }


    private Request buildRequest(String fullUrl, String postBodyString) {
        // writeTo streams the same string as UTF-8 every time the body is written, matching the
        // charset declared in JSON_TYPE.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return JSON_TYPE;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.writeUtf8(postBodyString);
            }
        };

        Request.Builder request = new Request.Builder();
        // A fresh token is created for each request; when createToken returns null, the request
        // goes out without the voucher and appCode headers.
        String token = SdkUploader.createToken();
        if (token != null)
            return request.url(fullUrl)
                    .addHeader(SdkUploader.VOUCHER_KEY, token)
                    .addHeader(SdkUploader.APP_CODE_KEY, SdkUploader.appCode)
                    .post(body)
                    .build();
        return request.url(fullUrl)
                .post(body)
                .build();
    }

    private String toJson(Map params) {
        if (params == null)
            return null;
        return new JSONObject(params).toString();
    }

    @Override
    public boolean upload() {
        // Returning true here makes the retry loop in UploadChecker stop as if the report had been
        // accepted.
        if (jsonBody == null)
            return true;

        boolean success = false;
        Response response = null;
        try {
            if (httpClient == null)
                httpClient = HttpClientProvider.getClient(true);
            Request request = buildRequest(reportUrl, jsonBody);
            // Logging happens only when isSit is set, and the logged headers include the token.
            if (isSit)
                Log.i(SdkUploader.LOG_TAG, String.format("url:%s head:%s body:%s", reportUrl, request.headers(), jsonBody));
            response = httpClient.newCall(request).execute();
            if (isSit)
                Log.i(SdkUploader.LOG_TAG, String.format("%s", response));
            // Only exactly 200 counts as success; any other status, including other 2xx codes,
            // returns false so the caller retries.
            success = response.code() == 200;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        } finally {
            // The stream, the body and the response are closed in turn, whether the call succeeded
            // or threw after a response arrived.
            if (response != null) {
                if (response.body() != null) {
                    if (response.body().byteStream() != null) {
                        try {
                            response.body().byteStream().close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    response.body().close();
                }
                response.close();
            }
        }
        return success;
    }
}
