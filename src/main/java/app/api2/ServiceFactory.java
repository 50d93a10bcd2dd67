/*
 * Lazily builds one ApiService through ApiServiceBuilder, using the shared OkHttpHolder client and
 * a FlowCallAdapterFactory, then caches it under its interface class so later calls reuse the same
 * instance.
 */
package app.api2;

import api2.ApiServiceBuilder;

import app.net5.FlowCallAdapterFactory;

import java.util.LinkedHashMap;

public final class ServiceFactory {

    /**
     * Keyed by interface class; every read and write is guarded by synchronizing on this map
     * itself.
     */
    public static final LinkedHashMap serviceCache = new LinkedHashMap();

    // Builds the ApiService once and hands out the cached instance afterwards
    public static final Object createService(String baseUrl) {
        Object service;
        LinkedHashMap map = serviceCache;
        synchronized (map) {
            service = map.get(ApiService.class);
            // Only the first call's baseUrl takes effect; later calls get the cached service
            // whatever URL they pass.
            if (service == null) {
                Class cls = ApiService.class;
                ApiServiceBuilder retrofitBuilder = new ApiServiceBuilder(baseUrl);
                retrofitBuilder.client = OkHttpHolder.INSTANCE.getClient();
                retrofitBuilder.callAdapterFactories.add(new FlowCallAdapterFactory());
                service = retrofitBuilder.create(ApiService.class);
                map.put(cls, service);
            }
        }
        return service;
    }

}
