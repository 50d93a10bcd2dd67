/*
 * Picks, once when the class is initialised, the MediaStore content Uri for audio files. On API 29
 * and later it asks MediaStore.Audio.Media.getContentUri for a volume whose name is rebuilt from
 * the shifted string, and on older releases it uses EXTERNAL_CONTENT_URI.
 */
package app.media5;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public final class AudioMediaUris {

    /**
     * Set once by the static block below; every reader sees the same Uri afterwards.
     */
    public static final Uri audioContentUri;

    static {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 29) {
            // recovers the text by shifting each printable character back
            char[] cArr = new char[8];
            for (int i = 0; i < 8; i++) {
                int c = "i|xivrep".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int c2 = c % 94;
                    if (c2 < 0) {
                        c2 += 94;
                    }
                    c = c2 + 33;
                }
                cArr[i] = (char) c;
            }
            uri = MediaStore.Audio.Media.getContentUri(new String(cArr));
        } else {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        audioContentUri = uri;
    }
}
