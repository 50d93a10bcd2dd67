package codec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Encodes a value of the device parameters (sent as request headers) as UTF-8 URL-encoded text. */
public final class AppEntry {
    private AppEntry() {
    }

    public static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
