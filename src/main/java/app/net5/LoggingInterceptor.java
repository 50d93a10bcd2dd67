/*
 * Hooks into each OkHttp exchange and assembles its description in one StringBuilder. The request
 * half is written first, then chain.proceed is called with timing around it, then the response
 * half is written. intercept wraps logExchange so the chain sees only IOException. isPlainText,
 * isEncoded and appendHeader serve both halves, and hiddenHeaders is the only mutable shared
 * state. Fixed texts come from ReviewConfig.decodeString or the private shiftChars mapping.
 */
package app.net5;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import format.BooleanAppender;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import text.CharArrays;

/**
 * Interceptor that builds a text description of each HTTP request and response.
 *
 * <p>Values of headers listed in {@link #hiddenHeaders} are masked. GZIP-encoded
 * response bodies are decompressed before being described.</p>
 */
public final class LoggingInterceptor implements Interceptor {

    /**
     * Must be assigned before the first exchange, since appendHeader calls contains on it; names
     * are matched with the Set's own case-sensitive equality. Being volatile, a replaced set is
     * seen by every thread running intercept.
     */
    public volatile Set<String> hiddenHeaders;
    // 日志字符集常量
    public static final Charset defaultCharset;

    static {
        // Each of the five literal characters with a code in 33..127 is passed through DB.hW; a
        // negative result is wrapped by adding 94 before the offset of 33 is restored, and other
        // characters are kept.
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "YXJ1<".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // Charset.forName throws for an unsupported name, which would fail class initialization.
        defaultCharset = Charset.forName(new String(chars));
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            return logExchange(chain);
        } catch (Exception e) {
            // IOException passes through unchanged, and any other Exception is wrapped, because
            // OkHttp interceptors may only throw IOException upward.
            if (e instanceof IOException)
                throw e;
            else
                throw new IOException(e);
        }
    }

    /**
     * Returns the response from chain.proceed as is; everything else this method does is the
     * description it assembles in sb along the way.
     */
    public final Response logExchange(Interceptor.Chain chain) throws IOException {
        StringBuilder sb = new StringBuilder();
        Request request = chain.request();

        RequestBody requestBodyRaw = request.body();
        boolean hasBody = requestBodyRaw != null;

        Connection connection = chain.connection();
        // connection is null when no connection is attached to this chain, as for an application
        // interceptor, so the protocol suffix is then left out.
        String protocol = connection != null ? ReviewConfig.decodeString(" ") + connection.protocol() :
                ReviewConfig.decodeString("");
        String requestStartInfo = ReviewConfig.decodeString("11B ")
                + request.method() + ' ' + request.url() + protocol;

        // With a body, the start line also carries contentLength, which is -1 when the length is
        // not known.
        if (hasBody)
            sb.append(BooleanAppender.newBuilder(requestStartInfo)
                    .append(ReviewConfig.decodeString(" ,"))
                    .append(requestBodyRaw.contentLength())
                    .append(ReviewConfig.decodeString("1f}xi fsh}-"))
                    .toString());
        else
            sb.append(requestStartInfo).toString();

        if (hasBody) {
            if (requestBodyRaw.contentType() != null) {
                sb.append(ReviewConfig.decodeString("Gsrxirx1X}ti> "));
                sb.append(requestBodyRaw.contentType());
            }
            // -1 marks an unknown length, so the length line is written only for a real count.
            if (requestBodyRaw.contentLength() != -1) {
                sb.append(ReviewConfig.decodeString("Gsrxirx1Pirkxl> "));
                sb.append(requestBodyRaw.contentLength());
            }
        }

        Headers headersRaw = request.headers();
        for (int i = 0, count = headersRaw.size(); i < count; i++) {
            String name = headersRaw.name(i);
            // Each header is appended except those whose names match either of the two decoded
            // names, ignoring case.
            if (!ReviewConfig.decodeString("Gsrxirx1X}ti").equalsIgnoreCase(name) && !ReviewConfig
                    .decodeString("Gsrxirx1Pirkxl").equalsIgnoreCase(name))
                appendHeader(sb, headersRaw, i);
        }

        Charset charset = defaultCharset;
        // The request body takes one of three cases: it is absent, it has an encoding other than
        // the ones isEncoded accepts (so only a marker is written), or it is copied into a buffer
        // and its text or size is written.
        if (hasBody == false)
            sb.append(new String(shiftChars("11B IRH "))).append(request.method());
        else if (isEncoded(request.headers())) {
            sb.append(ReviewConfig.decodeString("11B IRH "))
                    .append(request.method())
                    .append(ReviewConfig.decodeString(" ,irgshih fsh} sqmxxih-"));
        }
        else {
            Buffer buffer = new Buffer();
            Charset bodyCharset = charset;
            // The body is written into a separate Buffer, and the text charset comes from the
            // body's media type, falling back to defaultCharset.
            requestBodyRaw.writeTo(buffer);
            MediaType contentType = requestBodyRaw.contentType();
            if (contentType != null)
                bodyCharset = contentType.charset(charset);

            sb.append(ReviewConfig.decodeString(""));
            // Only bodies whose first bytes look like text are copied into the description;
            // otherwise just the method and byte count are written.
            if (isPlainText(buffer)) {
                sb.append(buffer.readString(bodyCharset));
                sb.append(ReviewConfig.decodeString("11B IRH "))
                        .append(request.method())
                        .append(ReviewConfig.decodeString(" ,"))
                        .append(requestBodyRaw.contentLength())
                        .append(ReviewConfig.decodeString("1f}xi fsh}-"));
            }
            else
                sb.append(ReviewConfig.decodeString("11B IRH "))
                        .append(request.method())
                        .append(ReviewConfig.decodeString(" ,fmrev} "))
                        .append(requestBodyRaw.contentLength())
                        .append(ReviewConfig.decodeString("1f}xi fsh} sqmxxih-"));
        }

        Response response;
        // The timer starts right before proceed, so the measured time covers only the rest of the
        // chain and the network.
        long start = System.nanoTime();
        try {
            response = chain.proceed(request);
        }
        catch (Exception e) {
            // The failure is recorded and the same exception is rethrown, so callers see the
            // original error.
            sb.append(new String(shiftChars("@11 LXXT JEMPIH> ")))
                    .append(e);
            throw e;
        }
        // toMillis truncates; for example, 1,999,999 ns gives 1 ms.
        long routeTimeMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        ResponseBody responseBody_tmp = response.body();

        long responseContentLength = responseBody_tmp.contentLength();
        // A known length is written as a byte count, while the -1 case uses a different fixed text
        // instead.
        String contentLength = responseContentLength != -1 ?
                CharArrays.appendAndBuild(shiftChars("1f}xi"), new StringBuilder().append(responseContentLength)) :
                new String(shiftChars("yrors{r1pirkxl"));
        sb.append(ReviewConfig.decodeString("@11 "))
                .append(response.code())
                .append(response.message().isEmpty() ? ReviewConfig.decodeString("") : " " + response.message())
                .append(' ')
                .append(response.request().url())
                .append(ReviewConfig.decodeString(" ,"))
                .append(routeTimeMs).append(ReviewConfig.decodeString("qw"))
                .append(ReviewConfig.decodeString("0 "))
                .append(contentLength)
                .append(ReviewConfig.decodeString(" fsh}"))
                .append(')');

        Headers headersTmp = response.headers();
        for (int i = 0, count = headersTmp.size(); i < count; i++)
            appendHeader(sb, headersTmp, i);

        // HttpHeaders.hasBody is false for responses that carry no body, such as a HEAD request or
        // a 204/304 status, so only an end marker is added.
        if (!HttpHeaders.hasBody(response))
            CharArrayAppender.appendTo(shiftChars("@11 IRH LXXT"), sb);
        else if (isEncoded(response.headers()))
            CharArrayAppender.appendTo(shiftChars("@11 IRH LXXT ,irgshih fsh} sqmxxih-"), sb);
        else {
            BufferedSource bufferedSource = responseBody_tmp.source();
            // Requesting Long.MAX_VALUE buffers the whole body inside the source without consuming
            // it. Later reads use clones, so the caller still receives the full body.
            bufferedSource.request(Long.MAX_VALUE);
            Buffer buffer = bufferedSource.buffer();

            // 记录GZIP解压前的响应大小
            Long gzippedLength = null;
            // When the encoding header equals the value handled here, the body is decompressed
            // with GzipSource before it is inspected.
            if (ReviewConfig.decodeString("k~mt").equalsIgnoreCase(headersTmp.get(ReviewConfig
                    .decodeString("Gsrxirx1Irgshmrk")))) {
                // The compressed size is captured before buffer is replaced, so the summary can
                // report both sizes.
                gzippedLength = buffer.size();
                // GzipSource reads from a clone, leaving the buffered bytes intact for the caller;
                // try-with-resources closes it even if decompression fails.
                try (GzipSource gzipSource = new GzipSource(buffer.clone())) {
                    Buffer unzippedBuffer = new Buffer();
                    unzippedBuffer.writeAll(gzipSource);
                    buffer = unzippedBuffer;
                }
            }

            Charset bodyCharset = charset;
            MediaType contentType = responseBody_tmp.contentType();
            if (contentType != null)
                bodyCharset = contentType.charset(bodyCharset);

            // Non-text bodies are reported only by their byte count.
            if (!isPlainText(buffer))
                sb.append(ReviewConfig.decodeString(""))
                        .append(ReviewConfig.decodeString("@11 IRH LXXT ,fmrev} "))
                        .append(buffer.size())
                        .append(ReviewConfig.decodeString("1f}xi fsh} sqmxxih-")).toString();
            else {
                // A declared length of 0 skips the body text, but an unknown length of -1 still
                // passes this check.
                if (responseContentLength != 0) {
                    sb.append(ReviewConfig.decodeString(""));
                    String body = buffer.clone().readString(bodyCharset);
                    try {
                        // The body text is included for any status other than 200. For 200 it is
                        // included only when the JSON object has the decoded key and its integer
                        // value is neither 1 nor 200. For example, a value of 500 includes the
                        // body, while a value of 1 or a missing key does not.
                        if (response.code() != 200)
                            sb.append(body);

                        else {
                            // Malformed JSON, a non-object root or a non-numeric field makes this
                            // throw, and the catch turns that into IOException.
                            JsonObject jsonObject = new JsonParser().parse(body)
                                    .getAsJsonObject();
                            if (jsonObject.has(ReviewConfig.decodeString("wxexyw"))) {
                                int code = jsonObject.get(ReviewConfig.decodeString("wxexyw"))
                                        .getAsInt();
                                if (code != 1) {
                                    if (code != 200)
                                        sb.append(body);
                                }
                            }
                        }
                    }
                    catch (Exception e) {
                        throw new IOException(e);
                    }
                }
                // After decompression the summary gives both the decompressed size and the
                // compressed size captured earlier.
                if (gzippedLength != null)
                    sb.append(ReviewConfig.decodeString("@11 IRH LXXT ,"))
                            .append(buffer.size())
                            .append(ReviewConfig.decodeString("1f}xi0 "))
                            .append(gzippedLength).append(ReviewConfig.decodeString("1k~mttih1f}xi fsh}-"));
                else
                    sb.append(ReviewConfig.decodeString("@11 IRH LXXT ,"))
                            .append(buffer.size())
                            .append(ReviewConfig.decodeString("1f}xi fsh}-"));
            }
        }
        return response;
    }

    /**
     * Decides whether a body looks like text by examining at most the first 16 code points of its
     * first 64 bytes.
     */
    public static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            // copyTo leaves the source buffer unread, so the caller's data is unaffected.
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted())
                    break;
                int codePoint = prefix.readUtf8CodePoint();
                // Whitespace controls such as tab or newline are allowed, but a NUL or other
                // non-whitespace control marks the body as binary. An empty buffer exhausts at
                // once and counts as text.
                if (Character.isISOControl(codePoint) && Character.isWhitespace(codePoint) == false)
                    return false;
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Returns true only when the encoding header is present and matches neither of the two
     * accepted values, ignoring case; an absent header returns false.
     */
    public static boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get(ReviewConfig.decodeString("Gsrxirx1Irgshmrk"));
        return (contentEncoding != null && !contentEncoding.equalsIgnoreCase(ReviewConfig.decodeString("mhirxmx}"))
                && !contentEncoding.equalsIgnoreCase(ReviewConfig.decodeString("k~mt")));
    }

    public final void appendHeader(StringBuilder builder, Headers headers, int i) {
        // A hidden header keeps its name, while its value is replaced by the two block characters,
        // which shiftChars leaves as they are.
        String value = hiddenHeaders.contains(headers.name(i)) ?
                new String(shiftChars("\u2588\u2588")) :
                headers.value(i);
        builder.append(headers.name(i))
                .append(new String(shiftChars("> ")))
                .append(value);
    }

    // Decodes an obfuscated string literal character by character.
    private static char[] shiftChars(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            // Codes 33..127 are moved down by 37 and wrapped into 33..126; for example, code 34
            // gives -3, which wraps to 91 and becomes 124. Characters outside that range pass
            // through unchanged.
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return chars;
    }
}
