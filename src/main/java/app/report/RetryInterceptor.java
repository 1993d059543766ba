/*
 * An OkHttp interceptor that retries a request on the calling thread after an IOException. Other
 * exceptions pass straight through.
 */
package app.report;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求因网络异常失败时，间隔 retryDelay 毫秒重试，最多 maxRetries 次
 */
public class RetryInterceptor implements Interceptor {

    public final int maxRetries;
    public final long retryDelay;

    public RetryInterceptor(int maxRetries, long retryDelay) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        IOException last = null;
        // Runs up to maxRetries + 1 attempts. Example: 2 retries and 1000 ms delay mean up to 3
        // calls and 2 s of sleeping, which blocks the calling thread.
        for (int attempt = 0; attempt <= maxRetries; attempt++) {
            if (attempt > 0) {
                try {
                    Thread.sleep(retryDelay);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and retrying stops. The last IOException is
                    // then thrown, because a sleep only happens after a failed attempt.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                last = e;
            }
        }
        // last is only null when the loop never ran, which happens when maxRetries is negative.
        throw last != null ? last : new IOException("retry interrupted");
    }
}
