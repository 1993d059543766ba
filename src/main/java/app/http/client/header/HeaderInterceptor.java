/*
 * Adds a configured set of name-value headers to every request that passes through an OkHttp
 * chain. The map lives on the interceptor, and the nested Builder and the put and remove methods
 * all edit that one map. Changes made after build therefore apply to later requests.
 */
package app.http.client.header;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为每个请求添加已配置的请求头
 */
public class HeaderInterceptor implements Interceptor {
    public Map<String, String> headers = new HashMap<>();

    public HeaderInterceptor() {
    }

    public static class Builder {
        /**
         * The interceptor is created once, and build returns that same instance every time, so
         * calling addHeader after build changes an interceptor already handed out.
         */
        public HeaderInterceptor interceptor;

        public Builder() {
            interceptor = new HeaderInterceptor();
        }

        public Builder addHeader(String name, String value) {
            headersOf(interceptor).put(name, value);
            return this;
        }

        public HeaderInterceptor build() {
            return interceptor;
        }

        public Builder removeHeader(String name) {
            headersOf(interceptor).remove(name);
            return this;
        }
    }

    public void putHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getHeader(String name) {
        // Returns null both for a missing name and for a name stored with a null value.
        if (headers.containsKey(name)) {
            return headers.get(name);
        }
        return null;
    }

    public void removeHeader(String name) {
        headers.remove(name);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.method(request.method(), request.body());
        // header() replaces any value the request already has under that name, so configured
        // headers override the caller's.
        if (headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }

    /**
     * Gives the Builder the live map itself, typed as a raw Map.
     */
    public static Map headersOf(HeaderInterceptor interceptor) {
        return interceptor.headers;
    }
}
