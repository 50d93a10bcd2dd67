package app.text;

import android.graphics.ImageDecoder;

public final class ImageSourceHelper {

    /**
     * Only checks the type of source. The cast result is not kept.
     */
    public static void checkImageSource(Object source) {
        // Fails with a ClassCastException for any other type
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }
}
