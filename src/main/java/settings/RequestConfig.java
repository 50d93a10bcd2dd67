package settings;

import app.keys.TextTransformer;

import app.core.NetworkSettings;

import app.strings.ReviewConfig;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Every field is public and mutable, and unset ones keep Java defaults (false, 0, null), so
 * readers must handle null lists and strings and zero timeouts.
 */
public final class RequestConfig {
    public boolean cacheEnabled;
    public boolean debug;
    public ReviewConfig decoder;
    public Preferences preferences;
    public NetworkSettings options;
    public boolean secure;
    public List<String> hosts;
    public int maxConnections;
    public int connectTimeout;
    public int readTimeout;
    public long cacheSize;
    public String host;
    public TextTransformer retryConfig;
    public List<String> excludedPaths;
    public boolean verbose;
    public String baseUrl;
    public int maxRetries;
    public int port;
    public String region;
    public List<? extends Interceptor> interceptors;
    public int writeTimeout;
    public String apiKey;
    public String path;
    /** ClientConfig adds TimingInterceptor, which registers each call's timing record. */
    public boolean timingEnabled;
    /** ClientConfig adds RedirectInterceptor, which sends calls to the routed backup domain. */
    public boolean redirectEnabled;
    /** How ClientConfig attaches its HTTP event listener. */
    public ListenerConfig listenerConfig = new ListenerConfig();

    public static final class ListenerConfig {
        /** A listener per call (LoggingListenerFactory) instead of one for the whole client. */
        public boolean useFactory;
    }
}
