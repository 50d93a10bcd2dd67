package app.net4;

import java.io.IOException;
import java.util.regex.Pattern;

import app.keys.TextTransformer;
import device2.DeviceInfo2;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Opens a response whose whole body came encoded: a successful answer that is hex text only is
 * decoded with the network config's keys (the decoder that DecodingInterceptor applies to the hex
 * data field). JSON answers, failures and empty bodies pass on unchanged.
 */
public final class ResponseDecryptInterceptor implements Interceptor {
    private static final Pattern HEX = Pattern.compile("[0-9a-fA-F]+");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        TextTransformer decoder = DeviceInfo2.requireConfig().retryConfig;
        if (!response.isSuccessful() || body == null || decoder == null) {
            return response;
        }
        MediaType type = body.contentType();
        String text = body.string();
        String trimmed = text.trim();
        String out = text;
        if (!trimmed.isEmpty() && trimmed.length() % 2 == 0 && HEX.matcher(trimmed).matches()) {
            String decoded = decoder.decode(trimmed);
            if (decoded != null && !decoded.isEmpty()) {
                out = decoded;
            }
        }
        return response.newBuilder().body(ResponseBody.create(out, type)).build();
    }
}
