/*
 * OkHttp interceptor that turns any exception from the rest of the chain into a synthetic HTTP 400
 * response instead of letting it propagate. The body holds the exception message under a fixed
 * media type. The status message is formatted from the request host and the exception message. The
 * protocol is set to HTTP/1.1 because Response.Builder needs one before build.
 */
package network.errors;

import app.strings.ReviewConfig;

import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ErrorInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        Response response;
        Request request = chain.request();
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            ResponseBody body = ResponseBody.Companion.create(MediaType.Companion.get(ReviewConfig.decodeString("ettpmgexmsr3nwsr?glevwixAyxj1<")), ReviewConfig.decodeString("") + e.getMessage());
            // The original request is attached, so callers can still see which call failed.
            response = new Response.Builder().code(400).message(String.format(ReviewConfig.decodeString(")wAABI|gitxmsr>)w"), Arrays.copyOf(new Object[]{chain.request().url().host(), e.getMessage()}, 2))).request(request).body(body).protocol(Protocol.HTTP_1_1).build();
        }
        return response;
    }
}
