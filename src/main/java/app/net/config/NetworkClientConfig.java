/*
 * Supplies the OkHttp event listener, DNS resolver and interceptor for a network client, along
 * with a release() hook.
 */
package app.net.config;

import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;

public interface NetworkClientConfig {
    EventListener getEventListener();

    Dns getDns();

    Interceptor getInterceptor();

    void release();
}
