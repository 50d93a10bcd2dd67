/*
 * Read-only contract for request settings: endpoint, credentials, session and device ids, region,
 * locale, timeout, user agent, package, version and debug flag.
 */
package app.config3;

public interface ConfigSource {
    String getBaseUrl();

    String getApiKey();

    String getSessionId();

    String getDeviceId();

    String getRegion();

    String getLocale();

    long getTimeoutMillis();

    String getUserAgent();

    String getPackageName();

    String getVersion();

    boolean isDebug();
}
