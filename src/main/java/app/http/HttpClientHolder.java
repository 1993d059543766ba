/*
 * Singleton around the app Context, the current HttpConfig and the OkHttpClient built from them.
 * init must run before any client is used. setConfig is the only place a client is built, so
 * swapping the config swaps the client for every later caller.
 */
package app.http;

import android.content.Context;

import app.http.client.OkHttpClientFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Holds the app Context and the one OkHttp client every request goes through. The client is
 * rebuilt whenever the config is replaced.
 */
public class HttpClientHolder {
    private static final HttpClientHolder INSTANCE = new HttpClientHolder();

    private Context context;
    private HttpConfig config = new HttpConfig();
    private OkHttpClient client;

    public static HttpClientHolder getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, HttpConfig config) {
        // Keeping only the application context avoids holding on to an Activity.
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.setConfig(config);
    }

    public Context getContext() {
        return context;
    }

    public HttpConfig getConfig() {
        return config;
    }

    /**
     * Synchronized so that two config swaps can't interleave and leave config and client out of
     * step.
     */
    public synchronized void setConfig(HttpConfig config) {
        this.config = config;
        this.client = OkHttpClientFactory.create(context, config).build();
    }

    /**
     * Null until init has run.
     */
    public OkHttpClient getClient() {
        return client;
    }

    public OkHttpClient getHttpClient() {
        return client;
    }

    /**
     * A client with its own settings that shares this client's connection pool and threads.
     */
    public OkHttpClient getSharedClient() {
        // newBuilder shares the connection pool and dispatcher, so calls made through the copy
        // count toward this client's limits.
        return client.newBuilder().build();
    }

    /**
     * Cancels the queued and running calls tagged with the given tag (requests are tagged by url).
     */
    public void cancel(Object tag) {
        // Before init there is no client, and a null tag would match nothing, so both cases return
        // quietly.
        if (client == null || tag == null) {
            return;
        }
        // Queued calls are checked as well as running ones, because a queued call not cancelled
        // here would still start later. A match means equals on the request's tag.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
