/*
 * Builds the ConfigApi service on first use and caches it under its class in a shared map behind a
 * weak reference. Repeat calls reuse that instance while something else still holds it; once it
 * has been collected, the next call builds a fresh one against the current base URL.
 */
package app.network6;

import com.google.gson.Gson;

import api2.ApiServiceBuilder;

import app.offline2.OfflineHolder;

import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

public final class ApiProvider {

    /**
     * Keys are service classes and values are WeakReferences to their instances; getApi holds this
     * map's lock for the whole lookup-and-build, so concurrent callers cannot build two instances
     * at once.
     */
    public static final LinkedHashMap serviceCache = new LinkedHashMap();

    public static final ConfigApi getApi() {
        LinkedHashMap linkedHashMap = serviceCache;
        Object t;
        synchronized (linkedHashMap) {
            t = null;
            WeakReference weakReference = (WeakReference) linkedHashMap.get(ConfigApi.class);
            if (weakReference != null) {
                t = weakReference.get();
            }
            // Null here covers both cases, no entry yet or a referent already collected, and
            // either one rebuilds and replaces the entry.
            if (t == null) {
                ApiServiceBuilder builder = new ApiServiceBuilder(OfflineHolder.appState.baseUrl);
                builder.client = (OkHttpClient) ApiClientHolder.lazyApiClient.getValue();
                builder.useGson = false;
                GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());
                builder.converterFactories.add(converterFactory);
                Class<ConfigApi> apiClass = ConfigApi.class;
                t = builder.create(ConfigApi.class);
                linkedHashMap.put(apiClass, new WeakReference(t));
            }
        }
        return (ConfigApi) t;
    }
}
