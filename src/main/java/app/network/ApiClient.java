package app.network;

import app.common.lib.core.network.HttpClientHolder;

import j.s;
import j.v.a.h_2;
import j.w.a.a_2;

public class ApiClient {

    public s service;

    private ApiClient() {
        // The builder is configured from the shared HttpClientHolder, so the base URL and HTTP
        // client are read once, when the instance is first created.
        service = new s.b_2()
                .c(HttpClientHolder.getInstance().getConfig().baseUrl)
                .b(a_2.f())
                .a(h_2.d())
                .i(HttpClientHolder.getInstance().getHttpClient())
                .e();
    }

    /**
     * Holder-class idiom: INSTANCE is built on the first access to Holder, and class
     * initialization makes that creation happen once across threads.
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

    /**
     * Delegates to the built service object for each requested interface type.
     */
    public <T> T createService(Class<T> serviceClass) {
        return service.g(serviceClass);
    }


    /**
     * The value store lives in HttpClientHolder's config, not in this class, so these helpers
     * share state with every user of that config.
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
