/*
 * Holds switches and second-valued timeouts for an OkHttp client, and assembles the client in
 * buildClient. Interceptors are added in a fixed order: two that are always present, then those
 * registered through addInterceptor, then those from DeviceInfo2's configuration, then optional
 * ones chosen by this object's flags and that configuration, and finally a request-length
 * interceptor. NetworkHooks receives the builder before build. The flags and the list are read on
 * each buildClient call, so they must be set beforehand.
 */
package api2;

import device2.DeviceInfo2;
import app.intercept.PassthroughInterceptor;
import app.net.config.NetworkClientConfig;
import app.net.config.NetworkHooks;
import app.net.metrics2.LoggingListenerFactory;
import app.net4.DecodingInterceptor;
import app.net4.FormParamInterceptor;
import app.net4.FormSignInterceptor;
import app.net5.LoggingInterceptor2;
import app.net4.MonitorInterceptor;
import app.net4.RedirectInterceptor;
import app.net4.RequestLengthInterceptor;
import app.net4.ResponseDecryptInterceptor;
import app.net4.TimingInterceptor;
import app.util.holder.ConfigHolder;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ClientConfig {
    /**
     * Final and true, so ResponseDecryptInterceptor is always added.
     */
    public final boolean retryEnabled = true;
    public boolean loggingEnabled = true;
    public boolean metricsEnabled = true;
    public boolean tracingEnabled = true;
    public boolean rateLimitEnabled = true;
    /**
     * Raw list; entries are cast to Interceptor in buildClient, so a non-Interceptor added
     * directly to this public field makes that cast throw.
     */
    public final ArrayList interceptors = new ArrayList();
    public long readTimeoutSeconds = 60;
    public long writeTimeoutSeconds = 60;
    public long callTimeoutSeconds = 60;
    /**
     * Each timeout is passed to OkHttp in seconds as is, and OkHttp treats zero as no timeout.
     */
    public long connectTimeoutSeconds = 60;

    public ClientConfig() {
        Frame compression = Frame.GZIP;
    }

    public final OkHttpClient buildClient() {
        OkHttpClient.Builder addInterceptor = new OkHttpClient.Builder().addInterceptor(new PassthroughInterceptor());
        addInterceptor.addInterceptor(new MonitorInterceptor());
        // Caller-registered interceptors run after the two fixed ones, in insertion order, since
        // OkHttp runs application interceptors in the order they were added.
        Iterator it = this.interceptors.iterator();
        while (it.hasNext()) {
            addInterceptor.addInterceptor((Interceptor) it.next());
        }
        DeviceInfo2 deviceInfo2 = DeviceInfo2.INSTANCE;
        List<? extends Interceptor> list = DeviceInfo2.requireConfig().interceptors;
        // A null list in the shared configuration adds nothing instead of failing.
        Iterator it2 = list != null ? list.iterator() : null;
        while (it2 != null && it2.hasNext()) {
            addInterceptor.addInterceptor((Interceptor) it2.next());
        }
        DeviceInfo2 deviceInfo22 = DeviceInfo2.INSTANCE;
        if (DeviceInfo2.requireConfig().timingEnabled) {
            addInterceptor.addInterceptor(new TimingInterceptor());
        }
        // Only one branch runs: either a listener factory or a single wrapped listener. A null
        // wrapped listener leaves OkHttp's default in place.
        if (DeviceInfo2.requireConfig().listenerConfig.useFactory) {
            addInterceptor.eventListenerFactory(new LoggingListenerFactory());
        } else {
            EventListener wrapEventListener = NetworkHooks.wrapEventListener(null);
            if (wrapEventListener != null) {
                addInterceptor.eventListener(wrapEventListener);
            }
        }
        // loggingEnabled gates FormParamInterceptor, metricsEnabled gates FormSignInterceptor,
        // tracingEnabled gates LoggingInterceptor2, and rateLimitEnabled gates
        // DecodingInterceptor.
        if (this.loggingEnabled) {
            addInterceptor.addInterceptor(new FormParamInterceptor());
        }
        if (this.metricsEnabled) {
            addInterceptor.addInterceptor(new FormSignInterceptor());
        }
        if (this.tracingEnabled) {
            addInterceptor.addInterceptor(new LoggingInterceptor2(false));
        }
        if (this.rateLimitEnabled) {
            addInterceptor.addInterceptor(new DecodingInterceptor(DeviceInfo2.requireConfig().retryConfig));
        }
        if (this.retryEnabled) {
            addInterceptor.addInterceptor(new ResponseDecryptInterceptor());
        }
        DeviceInfo2.requireConfig().getClass();
        Lazy holder = NetworkHooks.configHolder;
        // The system resolver is always passed through NetworkHooks.wrapDns before the client uses
        // it.
        addInterceptor.dns(NetworkHooks.wrapDns(Dns.SYSTEM));
        if (DeviceInfo2.requireConfig().redirectEnabled) {
            addInterceptor.addInterceptor(new RedirectInterceptor());
        }
        addInterceptor.addInterceptor(new RequestLengthInterceptor());
        addInterceptor.connectTimeout(this.connectTimeoutSeconds, TimeUnit.SECONDS).readTimeout(this.readTimeoutSeconds, TimeUnit.SECONDS).writeTimeout(this.writeTimeoutSeconds, TimeUnit.SECONDS).callTimeout(this.callTimeoutSeconds, TimeUnit.SECONDS);
        // NetworkHooks gets the fully configured builder right before build.
        NetworkHooks.applyInterceptor(addInterceptor);
        OkHttpClient build = addInterceptor.build();
        build.connectionPool();
        // After building, the configuration held by NetworkHooks.configHolder is released if one
        // is present.
        NetworkClientConfig k = (NetworkClientConfig) ((ConfigHolder) NetworkHooks.configHolder.getValue()).config;
        if (k != null) {
            k.release();
        }
        return build;
    }

    /**
     * Takes effect only for clients built afterwards, because buildClient reads the list at build
     * time.
     */
    public final void addInterceptor(Interceptor interceptor) {
        this.interceptors.add(interceptor);
    }
}
