/*
 * Decodes an image from a file path; it uses the raw type, so data must be a String or the cast
 * throws.
 */
package image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class FileBitmapDecoder extends BitmapDecoder {

    public static final FileBitmapDecoder INSTANCE = new FileBitmapDecoder();

    @Override
    public final Bitmap decode(Object data, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile((String) data, options);
    }
}
