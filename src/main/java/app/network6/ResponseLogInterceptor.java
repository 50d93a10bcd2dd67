/*
 * Interceptor that passes each request on unchanged and, when logging is enabled, reads a copy of
 * the response body. It pretty-prints the copy when it parses as a JSON object or array and writes
 * it to the log under logTag. The response is returned in either case.
 */
package app.network6;

import android.content.pm.ApplicationInfo;

import app.archive.Log2;
import app.offline2.OfflineHolder;
import app.strings.ReviewConfig;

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

public final class ResponseLogInterceptor implements Interceptor {
    public final String logTag = ReviewConfig.decodeString("PskTvmrxMrxivgitxsv");

    public final Charset defaultCharset = Charset.forName(ReviewConfig.decodeString("YXJ1<"));

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The call proceeds before any logging, so the body examined is the one actually handed
        // back.
        Response response = chain.proceed(request);
        // Bodies are only logged for debuggable builds or when the app state enables it
        boolean isNotReviewVersion = ((OfflineHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) || OfflineHolder.appState.debugLog;
        if(isNotReviewVersion) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Buffers the whole body so the log sees all of it; the buffer is then cloned,
                // leaving the original bytes unread for whoever consumes the response next.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                Charset charset = defaultCharset;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        // Falls back to defaultCharset when the content type names no charset; an
                        // unsupported charset name is caught and also keeps the default.
                        charset = contentType.charset(defaultCharset);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
                String content = buffer.clone().readString(charset);
                try {
                    Object jsonObject = new JSONTokener(content).nextValue();
                    // A top-level value of another JSON type, such as a bare number, is logged
                    // unchanged. Content with leading whitespace still parses here but fails both
                    // prefix checks, so it is logged without reformatting too.
                    if (jsonObject instanceof JSONObject || jsonObject instanceof JSONArray) {
                        if (content.startsWith(ReviewConfig.decodeString("!"))) {
                            content = new JSONObject(content).toString(4);
                        } else if (content.startsWith(ReviewConfig.decodeString("_"))) {
                            content = new JSONArray(content).toString(4);
                        }
                    }
                } catch (JSONException e) {
                    // not JSON, logged as it is
                }
                Log2.INSTANCE.i(logTag, content);
            }
        }
        return response;
    }
}
