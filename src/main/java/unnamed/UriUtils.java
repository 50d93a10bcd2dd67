package unnamed;

import android.net.Uri;

/** The URI helpers of {@link Logger2}, under the names these callers use. */
public final class UriUtils {
    private UriUtils() {
    }

    public static Uri parseUri(String value) {
        return Logger2.parseUri(value);
    }

    public static boolean isValidUri(Uri uri) {
        return Logger2.isValidUri(uri);
    }
}
