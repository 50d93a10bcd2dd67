package app.net4;

import java.io.IOException;

import logging.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Watches every HTTP call of the app's clients (ClientConfig adds it first): a call that fails,
 * answers with an error status or takes longer than {@link #SLOW_MILLIS} is logged with its url
 * and time. The call itself is passed on unchanged.
 */
public final class MonitorInterceptor implements Interceptor {
    static final String TAG = "NetMonitor";
    static final long SLOW_MILLIS = 5000L;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            long took = System.currentTimeMillis() - start;
            if (!response.isSuccessful()) {
                Logger.warn(TAG, request.url() + " answered " + response.code() + " in " + took + "ms");
            } else if (took > SLOW_MILLIS) {
                Logger.warn(TAG, request.url() + " slow: " + took + "ms");
            }
            return response;
        } catch (IOException e) {
            Logger.error(TAG, request.url() + " failed after " + (System.currentTimeMillis() - start) + "ms", e);
            throw e;
        }
    }
}
