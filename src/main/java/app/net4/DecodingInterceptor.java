/*
 * Rewrites the body of successful responses by running one string field of the JSON body through
 * the supplied TextTransformer and putting the result back under the same key. If the decoded text
 * fully matches the pattern built in the constructor, it is stored as a parsed JSON value, and
 * otherwise as plain text. The rebuilt body is logged and returned in a copy of the response. When
 * either the field's original or new length is nonzero, the copy also gets three headers: both
 * lengths and a fixed flag. The pattern is built once and only read afterwards.
 */
package app.net4;

import androidx.appcompat.widget.DB;

import app.keys.TextTransformer;
import app.bootstrap.ServiceLocator;
import app.strings.ReviewConfig;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.json.JSONTokener;

import qOg.m3_2;

public final class DecodingInterceptor implements Interceptor {

    /**
     * May be null, in which case intercept hands back every response without reading its body.
     */
    public final TextTransformer decoder;
    public final Pattern jsonPattern;

    public DecodingInterceptor(TextTransformer decoder) {
        this.decoder = decoder;
        // Rotates each printable ASCII character to build the pattern text.
        char[] chars = new char[29];
        for (int i = 0; i < 29; i++) {
            int c = "b`w.`!2.`#`w.(\"b`w.`_2.`a`w.(".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // Flags 40 is Pattern.MULTILINE (8) plus Pattern.DOTALL (32).
        this.jsonPattern = Pattern.compile(new String(chars), 40);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();

        // Returning here leaves the body unread, so no replacement body is needed on this path.
        if (!response.isSuccessful() || decoder == null || body == null) {
            return response;
        }

        // string() consumes the body stream, so both the success path and the catch path must
        // build a new ResponseBody from this held text.
        String originalBody = body.string();
        try {
            JSONObject json = new JSONObject(originalBody);
            String hexField = json.optString(ReviewConfig.decodeString("hexe"),
                    ReviewConfig.decodeString(""));
            int inLen = hexField.length();
            // outLen starts equal to inLen, so a field that is left alone reports the same length
            // twice. An absent field gives 0 and 0 and no headers are added. For example, a
            // 10-character field decoded to 4 characters gives headers 10 and 4.
            int outLen = hexField.length();

            if (!m3_2.a7p(hexField)) {
                String decodedStr = decoder.decode(hexField);
                Object replacement = decodedStr;
                if (decodedStr == null || m3_2.a7p(decodedStr)) {
                    replacement = ReviewConfig.decodeString("");
                } else if (decodedStr.length() != 0) {
                    // matches() requires the whole decoded string to fit the pattern. Only then is
                    // it parsed, so a partial match stays a string.
                    if (jsonPattern.matcher(decodedStr).matches()) {
                        replacement = new JSONTokener(decodedStr).nextValue();
                    }
                }
                // For a parsed value this is the length of its serialized form, not of the decoded
                // text.
                outLen = replacement.toString().length();
                json.putOpt(ReviewConfig.decodeString("hexe"), replacement);
            }

            String modifiedBody = json.toString();
            ServiceLocator.getService().d(ReviewConfig.decodeString("HigshiViwtsrwiMrxivgitxsv"),
                    ReviewConfig.decodeString("vigimzi ve{ hexe> ") + modifiedBody);

            ResponseBody newBody = ResponseBody.Companion.create(
                    modifiedBody,
                    response.body() == null ? null : response.body().contentType());
            Response.Builder rb = response.newBuilder();
            if (inLen > 0 || outLen > 0) {
                rb.header(ReviewConfig.decodeString("viwtsrwicwm~icfijsvi"), String.valueOf(inLen));
                rb.header(ReviewConfig.decodeString("viwtsrwicwm~icejxiv"), String.valueOf(outLen));
                rb.header(ReviewConfig.decodeString("viwtsrwicirefpicgv}txs"), ReviewConfig.decodeString("5"));
            }
            rb.body(newBody);
            return rb.build();
        } catch (Exception e) {
            ServiceLocator.getService().e(
                    ReviewConfig.decodeString("HigshiViwtsrwiMrxivgitxsv"),
                    ReviewConfig.decodeString("tlewi ve{ hexe> jempih ")
                            + e.getMessage());
            ResponseBody newBody = ResponseBody.Companion.create(
                    originalBody,
                    response.body() == null ? null : response.body().contentType());
            return response.newBuilder().body(newBody).build();
        }
    }
}
