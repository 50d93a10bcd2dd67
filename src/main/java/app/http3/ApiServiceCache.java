/*
 * Builds one UploadApi service and caches it behind a weak reference keyed by the interface class,
 * with lookup and creation done under a single lock. apiHost is only used when a new service has
 * to be built, so a call made while a cached service is still reachable returns that service
 * regardless of the host passed.
 */
package app.http3;

import api2.ApiServiceBuilder;

import app.bridge.types.HttpInterceptor;

import app.converter.GsonConverterFactory;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * 反馈服务缓存类
 */
public final class ApiServiceCache {
    /**
     * Weak values let the service be collected when unused; the next call then builds a new one.
     */
    public static final LinkedHashMap<Class<?>, WeakReference<Object>> instanceCache = new LinkedHashMap<>();

    public static final Object getOrCreateService(String apiHost) {
        Object service;
        synchronized (instanceCache) {
            WeakReference<Object> ref = instanceCache.get(UploadApi.class);
            if (ref != null) {
                service = ref.get();
            } else {
                service = null;
            }

            // The service is rebuilt when there is no entry or the referent was cleared, using the
            // shared client, a Gson converter and an HttpInterceptor.
            if (service == null) {
                ApiServiceBuilder builder = new ApiServiceBuilder(apiHost);
                builder.client = DefaultHttpClient.client.getValue();
                builder.useRxJava = false;
                GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());
                builder.converterFactories.add(converterFactory);
                HttpInterceptor interceptor = new HttpInterceptor();
                builder.interceptors.add(interceptor);
                Class<UploadApi> key = UploadApi.class;
                service = builder.create(UploadApi.class);
                instanceCache.put(key, new WeakReference<Object>(service));
            }
        }
        return service;
    }
}
