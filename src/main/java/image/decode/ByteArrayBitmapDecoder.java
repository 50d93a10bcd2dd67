/*
 * Decodes an entire byte array as an image for BitmapDecoder; a null array throws at data.length.
 */
package image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ByteArrayBitmapDecoder extends BitmapDecoder<byte[]> {

    public static final ByteArrayBitmapDecoder INSTANCE = new ByteArrayBitmapDecoder();

    @Override
    public final Bitmap decode(byte[] data, BitmapFactory.Options options) {
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
