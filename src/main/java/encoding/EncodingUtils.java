package encoding;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 of text. */
public final class EncodingUtils {
    private EncodingUtils() {
    }

    /** The UTF-8 bytes of the text in Base64, on one line. */
    public static String base64EncodeString(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
