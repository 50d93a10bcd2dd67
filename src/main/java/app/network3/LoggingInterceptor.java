/*
 * OkHttp interceptor that lets each request through unchanged and returns the response as it came
 * back. When the app is debuggable, it also writes the response body to the logger. A body that
 * parses as a JSON object or array is logged with four-space indentation. The body is read from a
 * copy of its buffer, so the caller can still read the full body afterwards.
 */
package app.network3;

import android.content.Context;

import app.config3.Logger;

import app.identity.ServiceLocator;

import app.strings.ReviewConfig;

import app.util.AppUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class LoggingInterceptor implements Interceptor {

    public final String logTag = ReviewConfig.decodeString("PskMrxivgitxsv");
    public final Charset charset = Charset.forName(ReviewConfig.decodeString("YXJ1<"));

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request goes on first; logging only looks at the response that comes back from the
        // rest of the chain.
        Response response = chain.proceed(request);

        // Bit 0x2 of ApplicationInfo.flags is Android's FLAG_DEBUGGABLE.
        Context context = AppUtils.getAppContext();
        // Only log response bodies in debuggable builds.
        boolean isDebug = (0x2 & context.getApplicationInfo().flags) != 0;

        if (isDebug) {
            ResponseBody body = response.body();
            if (body != null) {
                BufferedSource source = body.source();
                // Requesting Long.MAX_VALUE bytes makes the source buffer the entire body, so the
                // whole payload is held in memory before it is logged.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();

                MediaType contentType = body.contentType();
                Charset rspCharset = this.charset;

                if (contentType != null) {
                    try {
                        // OkHttp returns the header's charset parameter, or the given fallback
                        // when there is none; an unsupported name throws, and the fallback
                        // assigned above then stays in use.
                        rspCharset = contentType.charset(this.charset);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }

                Logger logger = ServiceLocator.getService();
                // Reading from a clone leaves the original buffer unconsumed, so the downstream
                // reader still gets every byte.
                String result = buffer.clone().readString(rspCharset);

                try {
                    // nextValue only probes the text; if parsing fails, the empty catch keeps the
                    // raw text and logs it as is.
                    Object value = new JSONTokener(result).nextValue();
                    if (value instanceof JSONObject || value instanceof JSONArray) {
                        if (result.startsWith(ReviewConfig.decodeString("!"))) {
                            result = new JSONObject(result).toString(4);
                        } else if (result.startsWith(ReviewConfig.decodeString("_"))) {
                            result = new JSONArray(result).toString(4);
                        }
                    }
                } catch (JSONException ignore) {
                }

                logger.i(this.logTag, result);
            }
        }

        return response;
    }
}
