/*
 * OkHttp interceptor that sends the request on unchanged and returns the response as it is; an
 * IOException from the chain propagates to the caller.
 */
package app.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PassthroughInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
