package app.net4;

import java.io.IOException;

import logging.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The last of the app's interceptors (ClientConfig): it sees each request as it is sent, after
 * the common parameters, signing and redirects, and logs how many bytes it carries and how many
 * the answer declares.
 */
public final class RequestLengthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        long requestLength = body != null ? body.contentLength() : 0L;
        Response response = chain.proceed(request);
        long responseLength = response.body() != null ? response.body().contentLength() : 0L;
        Logger.debug(MonitorInterceptor.TAG, request.url().encodedPath() + " sent " + requestLength + " bytes, got " + responseLength);
        return response;
    }
}
