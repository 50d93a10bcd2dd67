/*
 * OkHttp interceptor that logs exchanges when its debug flag or a stored preference flag is set.
 * In that case it logs the method, URL, body and headers of the request, then the response body,
 * under a fixed tag, and splits long text into slices. With neither flag set it just forwards the
 * request. Any exception during the exchange becomes a built 400 response carrying the exception
 * message, so it does not propagate. The request body is copied into a separate okio Buffer and
 * the response text is read from a clone of its buffer, so neither is consumed for the caller.
 */
package app.net5;

import logging.Logger;

import device2.DeviceInfo2;

import app.keys.TextTransformer;

import app.platform.view.LiveUtils;

import app.prefs.PrefsAccess;

import app.strings.ReviewConfig;

import app.utils.StringUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class LoggingInterceptor2 implements Interceptor {
    /**
     * Default charset for body text, used when the media type names none or names one that is not
     * supported.
     */
    public final Charset charset;
    public final boolean debug;
    public final String tag;

    public LoggingInterceptor2(boolean debug) {
        this.debug = debug;
        this.tag = ReviewConfig.decodeString("PskTvmrxMrxivgitxsv");
        this.charset = Charset.forName(ReviewConfig.decodeString("YXJ1<"));
    }

    /**
     * Writes one line per header name: the name, a separator and only the first of its values, so
     * later values of a repeated header are left out.
     */
    public static void appendHeaders(StringBuilder sb, Headers headers) {
        Map<String, List<String>> multimap;
        Set<Map.Entry<String, List<String>>> entrySet;
        if (headers == null || (multimap = headers.toMultimap()) == null || (entrySet = multimap.entrySet()) == null) {
            return;
        }
        for (Map.Entry<String, List<String>> entry : entrySet) {
            StringBuilder append = new StringBuilder("\n").append(entry.getKey());
            // Decode the key/value separator character by character
            char[] chars = new char[3];
            for (int i = 0; i < 3; i++) {
                int c = " A ".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int wrapped = c % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    c = wrapped + 33;
                }
                chars[i] = (char) c;
            }
            sb.append(append.append(new String(chars)).append(entry.getValue().get(0)).toString());
        }
    }

    /**
     * With z true the whole body text is appended as it is; with z false the body is split into
     * parts and selected values are decoded before they are appended.
     */
    public final void appendRequestBody(StringBuilder sb, RequestBody requestBody, boolean z) {
        try {
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                MediaType contentType = requestBody.contentType();
                Charset charset = this.charset;
                if (contentType != null) {
                    try {
                        // Uses the charset declared in the content type, or the default if none is
                        // declared; an unsupported name throws, and the default is kept.
                        charset = contentType.charset(charset);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
                String readString = buffer.readString(charset);
                StringBuilder sb2 = new StringBuilder();
                LiveUtils.appendFlagged("mwSvmkmrepYvpA", sb2, z, "0mwHifykA");
                // A diagnostic line built from z and the debug flag is logged under the tag on
                // each call.
                Logger.info(this.tag, sb2.append(this.debug).toString());
                if (z) {
                    sb.append(readString);
                    return;
                }
                for (String str : (List<String>) StringUtils.split(readString, new String[]{ReviewConfig.decodeString("*")}, 0, 6)) {
                    // Parts with this prefix are split again. The second piece is URL-decoded;
                    // when the device config has a retryConfig, it is also passed through that
                    // config's decode. The result is then appended after the first piece and "=".
                    if (StringUtils.startsWith(str, ReviewConfig.decodeString("viuyiwxchexe"), false)) {
                        List split = StringUtils.split(str, new String[]{ReviewConfig.decodeString("A")}, 0, 6);
                        if (split.size() > 1) {
                            String decode = URLDecoder.decode((String) split.get(1), ReviewConfig.decodeString("YXJ1<"));
                            TextTransformer currentConfig = DeviceInfo2.requireConfig().retryConfig;
                            String transform = currentConfig != null ? currentConfig.decode(decode) : null;
                            // Slice size is 2001 minus the tag length, so a 20-character tag gives
                            // 1981-character slices.
                            int length = 2001 - this.tag.length();
                            sb.append((String) split.get(0) + "=");
                            // Full slices are taken off the front until the rest fits. A null
                            // transform counts as length 0, so the loop is skipped.
                            while ((transform != null ? transform.length() : 0) > length) {
                                if (transform != null && (transform.length() != 0)) {
                                    sb.append(transform.substring(0, length));
                                    transform = transform.substring(length);
                                }
                            }
                            // A null transform is appended as the text "null".
                            sb.append(transform + "\n");
                        }
                    } else {
                        // Every other part is copied as it is, on its own line.
                        sb.append(str.concat("\n"));
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException from writeTo are rethrown unchanged, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public final void appendResponseBody(ResponseBody responseBody) {
        try {
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE bytes buffers the whole body in memory, so the clone
                // below holds the full text while the original buffer stays unread for the caller.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                MediaType contentType = responseBody.contentType();
                Charset charset = this.charset;
                if (contentType != null) {
                    try {
                        charset = contentType.charset(charset);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
                String readString = buffer.clone().readString(charset);
                try {
                    // The first JSON value decides the handling: only an object or an array is
                    // re-printed with 4-space indentation, and its first character chooses which
                    // parser is used.
                    Object nextValue = new JSONTokener(readString).nextValue();
                    if (nextValue instanceof JSONObject || nextValue instanceof JSONArray) {
                        if (readString.startsWith(ReviewConfig.decodeString("!"))) {
                            readString = new JSONObject(readString).toString(4);
                        } else if (readString.startsWith(ReviewConfig.decodeString("_"))) {
                            readString = new JSONArray(readString).toString(4);
                        }
                    }
                } catch (JSONException unused) {
                    // Not JSON; logged as it is
                }
                String str = this.tag;
                int length = 2001 - str.length();
                // Long bodies are logged in slices of 2001 minus the tag length; the remainder
                // goes out with the header text below.
                while (readString.length() > length) {
                    Logger.info(str, readString.substring(0, length));
                    readString = readString.substring(length);
                }
                StringBuilder sb = new StringBuilder();
                Logger.info(str, sb.append(ReviewConfig.decodeString(" viwtsrwiFsh} > \n")).append(readString).append(ReviewConfig.decodeString(" \n")).toString());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;
        Request request = chain.request();
        try {
            // The preference flag is read on every request, so changing it takes effect without
            // rebuilding the client.
            boolean readFlagN = PrefsAccess.readFlagN();
            if (this.debug || readFlagN) {
                Response proceed = chain.proceed(request);
                // Uses the request attached to the response, which reflects changes made further
                // down the chain, not the one that entered this interceptor.
                Request request2 = proceed.request();
                HttpUrl url = request2.url();
                StringBuilder sb = new StringBuilder();
                sb.append(ReviewConfig.decodeString("\n!\nviuyiwx > ") + request2.method() + " ");
                sb.append(ReviewConfig.decodeString("\nyvp A ") + url + "?");
                // The first pass appends the raw body text after the URL; the second, decoding
                // pass is added only when readFlagN is set.
                appendRequestBody(sb, request2.body(), true);
                sb.append(ReviewConfig.decodeString("\nliehiv > "));
                appendHeaders(sb, request2.headers());
                if (readFlagN) {
                    sb.append(ReviewConfig.decodeString("\nfsh} > \n"));
                    appendRequestBody(sb, request2.body(), false);
                }
                StringBuilder append5 = sb.append(ReviewConfig.decodeString("\n# "));
                String str = this.tag;
                StringBuilder sb2 = new StringBuilder();
                Logger.info(str, sb2.append(ReviewConfig.decodeString(" viuyiwxTeveqw > ")).append(append5).append(ReviewConfig.decodeString(" \n")).toString());
                // The response body is logged last, and proceed is returned with its body still
                // readable.
                appendResponseBody(proceed.body());
                return proceed;
            }
            response = chain.proceed(request);
        } catch (Exception e) {
            String decodeString = ReviewConfig.decodeString("ettpmgexmsr3nwsr?glevwixAyxj1<");
            MediaType parse = MediaType.Companion.get(decodeString);
            StringBuilder sb3 = new StringBuilder();
            ResponseBody create = ResponseBody.Companion.create(parse, sb3.append(ReviewConfig.decodeString("")).append(e.getMessage()).toString());
            Response.Builder builder = new Response.Builder();
            int i = 400;
            String format = String.format(ReviewConfig.decodeString(")wAABI|gitxmsr>)w"), Arrays.copyOf(new Object[]{chain.request().url().host(), e.getMessage()}, 2));
            response = builder.code(i).message(format).request(request).body(create).protocol(Protocol.HTTP_1_1).build();
        }
        return response;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown as it is; the RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
