/*
 * Acts as an OkHttp interceptor that proceeds with the request and, when logging is allowed,
 * writes the response body to LoggerFacade. It returns the same response object in every case.
 * Logging needs GazeInitializer.instance to be set, and either a debuggable application context or
 * the initializer's debuggable flag. The body is fully buffered and then read from a clone, so the
 * caller can still consume it. Text that parses as a JSON object or array is re-serialized with an
 * indent of 4 before logging.
 */
package app.http3;

import app.coroutine.GazeInitializer;

import app.feedback.LoggerFacade;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;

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

/**
 * 响应日志拦截器
 */
public final class ResponseLogInterceptor implements Interceptor {
    /**
     * The log tag is "GE#" followed by a decoded name.
     */
    public final String tag = "GE#".concat(ReviewConfig.decodeString("PskTvmrxMrxivgitxsv"));
    /**
     * Fallback charset used when the response declares none, or declares an unsupported one.
     */
    public final Charset charset = Charset.forName(ReviewConfig.decodeString("YXJ1<"));

    @Override
    public final Response intercept(Chain chain) throws Exception {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // With no GazeInitializer instance, the response is returned without reading its body.
        if (GazeInitializer.instance != null) {
            GazeInitializer initializer = GazeInitializer.InstanceHolder.getInstance();
            Context context;
            if (initializer != null) {
                context = initializer.context;
            } else {
                context = null;
            }
            // Log only for debuggable apps or when explicitly enabled
            if (context == null || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                GazeInitializer current = GazeInitializer.InstanceHolder.getInstance();
                if (current == null || !current.debuggable) {
                    return response;
                }
            }
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                BufferedSource body = responseBody.source();
                // Requesting Long.MAX_VALUE buffers the whole body in the source's buffer, so a
                // large body is held in memory.
                body.request(Long.MAX_VALUE);
                Buffer buffer = body.getBuffer();
                MediaType contentType = responseBody.contentType();
                Charset responseCharset = this.charset;
                if (contentType != null) {
                    try {
                        // Falls back to the default charset when the content type has no charset
                        // parameter. If the charset is unsupported, the stack trace is printed and
                        // the default is kept.
                        responseCharset = contentType.charset(this.charset);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }

                LoggerFacade logger = LoggerFacade.instance;
                // Reads from a clone so the buffered bytes remain in the source for downstream
                // readers.
                String body2 = buffer.clone().readString(responseCharset);


                try {
                    // nextValue checks whether the text starts with a JSON object or array. The
                    // prefix tests below then pick the class that re-parses it. Text that is not
                    // JSON throws JSONException and is logged unchanged.
                    Object result = new JSONTokener(body2).nextValue();
                    if (result instanceof JSONObject || result instanceof JSONArray) {
                        if (body2.startsWith(ReviewConfig.decodeString("!"))) {
                            body2 = new JSONObject(body2).toString(4);
                        } else if (body2.startsWith(ReviewConfig.decodeString("_"))) {
                            body2 = new JSONArray(body2).toString(4);
                        }
                    }
                } catch (JSONException ignored) {
                    //不做处理
                }
                logger.info(tag, body2);
            }
        }
        return response;
    }


}
