/*
 * Hands out one shared ApiService, built on demand with the configured API host, with metrics,
 * rate limiting and tracing enabled, and with the logging interceptor added. The instance is
 * cached behind a weak reference keyed by the interface class. It is rebuilt once the previous one
 * has been collected. All access to the cache is serialized on the map's own monitor.
 */
package app.network3;

import app.session2.AppLauncher;

import api2.ApiServiceBuilder;
import api2.ClientConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlin.Lazy;

import sdk.config.SdkConfig;

public final class ServiceProvider {

    public static final LinkedHashMap serviceCache = new LinkedHashMap<>();

    public static final Object getService() {
        synchronized (serviceCache) {
            Reference reference = (WeakReference) serviceCache.get(ApiService.class);
            Object instance = reference != null ? reference.get() : null;

            if (instance == null) {
                Lazy<AppLauncher> lazyLauncher = AppLauncher.lazyInstance;
                SdkConfig sdkConfig = ((AppLauncher.Accessor) null).getInstance().config;
                String host;

                // A missing config or a null api field leaves the host as an empty string rather
                // than null.
                if (sdkConfig == null || (host = sdkConfig.api) == null) {
                    host = "";
                }

                ApiServiceBuilder builder = new ApiServiceBuilder(host);

                ClientConfig config = builder.options;
                config.metricsEnabled = true;
                config.rateLimitEnabled = true;
                config.tracingEnabled = true;
                config.addInterceptor(new LoggingInterceptor());

                Object service = builder.create(ApiService.class);

                // Only a weak reference is stored, so the cache never keeps the service alive by
                // itself.
                serviceCache.put(ApiService.class, new WeakReference<>(service));
                instance = service;
            }

            return instance;
        }
    }
}
