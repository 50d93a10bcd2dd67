/*
 * Creates and caches the ConfigApi client. getService looks up a weakly held instance under the
 * cache's lock, and builds a new one when none exists or the old one has been collected.
 * createService configures an ApiServiceBuilder with the client's app key and the shared OkHttp
 * client.
 */
package app.defaults;

import app.config.api.ConfigOptions;

import api2.ApiServiceBuilder;
import api2.ClientConfig;

import com.syradex.lib.cloudconfig.core.ConfigManager;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory {
    public static final LinkedHashMap<Class<?>, WeakReference<Object>> serviceCache = new LinkedHashMap<Class<?>, WeakReference<Object>>();

    public static Object createService() {

        ConfigOptions clientInfo = ConfigManager.clientInfo;
        String appKey = clientInfo != null ? clientInfo.appKey : null;
        // With no ConfigOptions set or no key, an empty key is used.
        if (appKey == null) {
            char[] cArr = new char[0];
            appKey = new String(cArr);
        }

        ApiServiceBuilder builder = new ApiServiceBuilder(appKey);
        ClientConfig opts = builder.options;
        opts.loggingEnabled = true;
        opts.tracingEnabled = true;
        opts.metricsEnabled = true;
        opts.rateLimitEnabled = true;
        builder.client = (OkHttpClient) Defaults.httpClient.getValue();
        return builder.create(ConfigApi.class);
    }


    public static Object getService() {
        Object service;
        LinkedHashMap<Class<?>, WeakReference<Object>> linkedHashMap = serviceCache;
        synchronized (linkedHashMap) {
            WeakReference<Object> weakReference = linkedHashMap.get(ConfigApi.class);
            // The lookup and the put happen under one lock, so concurrent callers share a single
            // live instance; once it is collected, the next call builds a fresh one.
            if (weakReference == null || (service = weakReference.get()) == null) {
                service = createService();
                linkedHashMap.put(ConfigApi.class, new WeakReference<Object>(service));
            }
        }
        return service;
    }
}
