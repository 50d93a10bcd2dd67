/*
 * Decodes a bitmap in RGB_565 from a source of type T that subclasses read in decode. When both
 * requested sizes are positive, decodeSampled first reads only the bounds. It then picks a
 * power-of-two sample size that fits both the request and the screen and decodes again. Otherwise
 * it decodes once at full size and logs a message.
 */
package image.decode;

import Builders.CharArrayAppender;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import kotlin.Pair;

public abstract class BitmapDecoder<T> {

    /**
     * Uses the concrete subclass's simple name, so logs show which decoder ran.
     */
    public final String tag = getClass().getSimpleName();

    public final Bitmap decodeSampled(int requestWidthPx, int requestHeightPx, Object data) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A zero or negative value for either size turns off the bounds pass and gives a single
        // full-size decode.
        options.inJustDecodeBounds = requestWidthPx > 0 && requestHeightPx > 0;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // In the bounds pass BitmapFactory returns null and only fills outWidth and outHeight.
        Bitmap decoded = decode((T) data, options);

        if (!options.inJustDecodeBounds) {
            // Shift printable ASCII characters back by 37 to restore the text.
            char[] message = new char[31];
            for (int index = 0; index < 31; index++) {
                int c = "mrNywxHigshiFsyrhwAjepwi vixyvr".charAt(index);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                message[index] = (char) c;
            }
            Log.d(tag, new String(message));
        } else {
            final int screenWidth = ScreenSize.screenWidth;
            final int exifWidth = options.outWidth;
            final int exifHeight = options.outHeight;

            // The pair holds height first and width second, and the next two lines read it back
            // the same way, so width and height keep the bounds values.
            final Pair sourceSize = new Pair<>(exifHeight, exifWidth);
            int width = ((Number) sourceSize.getSecond()).intValue();
            int height = ((Number) sourceSize.getFirst()).intValue();

            int sampleSize = 1;
            // For a 4000x3000 source and a 1000x750 request, the halves are 2000 and 1500. Sample
            // 1 doubles to 2, then to 4, and stops because 1500/4 is below 750, giving 1000x750.
            if (requestHeightPx > 0 && requestWidthPx > 0 && (height > requestHeightPx || width > requestWidthPx)) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                while ((halfHeight / sampleSize) >= requestHeightPx && (halfWidth / sampleSize) >= requestWidthPx) {
                    sampleSize *= 2;
                }
            }
            // Also keep the sampled size within the screen size.
            while ((height / sampleSize) > ScreenSize.screenHeight || (width / sampleSize) > ScreenSize.screenWidth) {
                sampleSize *= 2;
            }

            options.inSampleSize = sampleSize;
            StringBuilder builder = new StringBuilder();
            char[] prefix = new char[13];
            for (int index = 0; index < 13; index++) {
                int c = "mrWeqtpiWm~iA".charAt(index);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                prefix[index] = (char) c;
            }
            CharArrayAppender.addTo(prefix, builder);
            Log.d(tag, builder.append(options.inSampleSize).toString());

            // Must be cleared before the second decode, otherwise BitmapFactory again returns only
            // bounds and a null bitmap.
            options.inJustDecodeBounds = false;
            decoded = decode((T) data, options);
        }
        return decoded;
    }

    /**
     * Implementations must pass options through to BitmapFactory, since decodeSampled depends on
     * the bounds pass filling outWidth and outHeight.
     */
    public abstract Bitmap decode(T data, BitmapFactory.Options options);
}
