/*
 * Caches a single ApiService proxy, keyed by its class and held through a weak reference so it can
 * be rebuilt after collection. getInstance locks the map, then either returns a live proxy or
 * builds one with fixed client options and stores it.
 */
package api;

import api2.ApiServiceBuilder;
import api2.ClientConfig;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class ServiceCache {
    /**
     * Raw map from a class to a WeakReference of its proxy; getInstance guards it with the map's
     * own monitor.
     */
    public static final LinkedHashMap instances = new LinkedHashMap();

    public static final Object getInstance(String str) {
        LinkedHashMap linkedHashMap = instances;
        Object obj;
        synchronized (linkedHashMap) {
            WeakReference weakReference = (WeakReference) linkedHashMap.get(ApiService.class);
            obj = weakReference != null ? weakReference.get() : null;
            // str is used only when building. While a live proxy exists, a different str is
            // ignored and the cached proxy is returned.
            if (obj == null) {
                ApiServiceBuilder apiServiceBuilder = new ApiServiceBuilder(str);
                ClientConfig clientConfig = apiServiceBuilder.options;
                clientConfig.metricsEnabled = true;
                clientConfig.rateLimitEnabled = false;
                clientConfig.tracingEnabled = true;
                clientConfig.connectTimeoutSeconds = 20L;
                obj = apiServiceBuilder.create(ApiService.class);
                linkedHashMap.put(ApiService.class, new WeakReference(obj));
            }
        }
        return obj;
    }
}
