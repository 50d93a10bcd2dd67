package app.net4;

import java.io.IOException;

import app.model3.Options;
import app.net.metrics.TimingListener;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Registers a timing record for each call while it runs, so that TimingListener stamps the call's
 * connect, request and response milestones into it (TimingListener itself never adds entries).
 */
public final class TimingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        TimingListener.timings.put(chain.call(), new Options());
        try {
            return chain.proceed(chain.request());
        } finally {
            TimingListener.timings.remove(chain.call());
        }
    }
}
