/*
 * Provides one Retrofit instance built from the base URL and HTTP client held by HttpClientHolder,
 * with Gson conversion and RxJava2 call adapters, and creates service proxies from it.
 */
package app.network;

import app.http.HttpClientHolder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public Retrofit service;

    private ApiClient() {
        service = new Retrofit.Builder()
                .baseUrl(HttpClientHolder.getInstance().getConfig().baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClientHolder.getInstance().getHttpClient())
                .build();
    }

    /**
     * INSTANCE is built when Holder is first initialized, so HttpClientHolder must be configured
     * before the first getInstance call, and later changes to its base URL or client are not
     * picked up.
     */
    public static class Holder {
        public static final ApiClient INSTANCE = new ApiClient();

        public static ApiClient getInstance() {
            return INSTANCE;
        }
    }

    public static ApiClient getInstance() {
        return Holder.getInstance();
    }

    public <T> T createService(Class<T> serviceClass) {
        return service.create(serviceClass);
    }


    /**
     * These helpers touch only the valueStore in HttpClientHolder's config, not the Retrofit
     * instance.
     */
    public static void putValue(String key, String value) {
        HttpClientHolder.getInstance().getConfig().valueStore.put(key, value);
    }

    public static String getValue(String key) {
        return HttpClientHolder.getInstance().getConfig().valueStore.get(key);
    }

    public static void removeValue(String key) {
        HttpClientHolder.getInstance().getConfig().valueStore.remove(key);
    }

}
