/*
 * Caches one Retrofit service per interface class and builds a new one on first request, or again
 * after the cached one has been garbage-collected. A build takes its base value from
 * ServiceLocator and adds a lenient Gson converter, four interceptors and two call adapters. The
 * cache map itself is the lock, so concurrent callers for the same class share a single build.
 */
package app.net5;

import api2.ApiServiceBuilder;

import retrofit2.converter.gson.GsonConverterFactory;

import app.core3.BooleanConstants;

import app.response.ServiceLocator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class GsonFactory {
    /**
     * Weak references let unused services be collected; a cleared entry is rebuilt, and put
     * replaces it.
     */
    public static final LinkedHashMap<Class<?>, WeakReference<?>> instances = new LinkedHashMap<>();

    /**
     * z sets logging, and z2 sets metrics unless DEFAULT_FALSE is true. The flags apply only when
     * a build happens; a cached instance is returned whatever flags later callers pass.
     */
    public static final <T> T getInstance(Class<T> cls, boolean z, boolean z2) {
        Object obj;
        synchronized (instances) {
            Reference<?> reference = instances.get(cls);
            if (reference != null) {
                obj = reference.get();
            } else {
                obj = null;
            }
            if (obj == null) {
                String str = ServiceLocator.getService(cls).getFormBody();
                // Lenient parsing lets Gson accept JSON that is not strictly well-formed.
                Gson gson = new GsonBuilder().setLenient().create();
                ApiServiceBuilder apiServiceBuilder = new ApiServiceBuilder(str);
                apiServiceBuilder.options.loggingEnabled = z;
                Boolean defaultFalse = BooleanConstants.DEFAULT_FALSE;
                apiServiceBuilder.options.metricsEnabled = defaultFalse.booleanValue() ? false : z2;
                apiServiceBuilder.options.addInterceptor(new PassThroughInterceptor());
                // DEFAULT_FALSE is unboxed as the debug flag, so this logger's output also depends
                // on PrefsAccess.readFlagN.
                apiServiceBuilder.options.addInterceptor(new LoggingInterceptor2(defaultFalse));
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                loggingInterceptor.hiddenHeaders = Collections.emptySet();
                apiServiceBuilder.options.addInterceptor(loggingInterceptor);
                apiServiceBuilder.options.addInterceptor(new TokenInterceptor());
                apiServiceBuilder.converterFactories.add(GsonConverterFactory.create(gson));
                // Adapters that allow Flow and Result2 return types on service methods.
                apiServiceBuilder.callAdapterFactories.add(new FlowCallAdapterFactory());
                apiServiceBuilder.callAdapterFactories.add(new ResultCallAdapterFactory());
                obj = apiServiceBuilder.create(cls);
                instances.put(cls, new WeakReference<>(obj));
            }
        }
        return (T) obj;
    }
}
