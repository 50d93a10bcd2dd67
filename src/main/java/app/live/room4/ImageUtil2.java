/*
 * Image and file helpers. hashFile streams a file in 1024-byte chunks through a MessageDigest and
 * returns the digest as lowercase hex. encodeImageBase64 decodes a downsampled bitmap and reads an
 * integer EXIF attribute, defaulting to 0. It then passes that value to rotateBitmap as the
 * orientation and returns the result as JPEG bytes in unwrapped Base64. sneakyThrow lets checked
 * exceptions escape methods that do not declare them.
 */
package app.live.room4;

import logging.Logger;
import app.strings.ReviewConfig;
import android.media.ExifInterface;
import unnamed.GlideOptionsFactory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public final class ImageUtil2 {

    public static String hashFile(String str) {
        try {
            File file;
            try {
                file = new File(str);
            } catch (Exception unused) {
                file = null;
            }
            if (file == null || !file.isFile()) {
                return null;
            }
            // Shift each printable ASCII character back within the 94-character range
            char[] decoded = new char[3];
            // Codes outside 33..127 pass through unchanged. For example, code 40 becomes 3 and
            // then 36, while code 34 becomes -3, wraps to 91 and ends as 124. The resulting text
            // names the digest algorithm passed to getInstance.
            for (int i = 0; i < 3; i++) {
                int c = "QH9".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                decoded[i] = (char) c;
            }
            MessageDigest instance = MessageDigest.getInstance(new String(decoded));
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] bArr = new byte[1024];
            try {
                while (true) {
                    int read = fileInputStream.read(bArr, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    // Only the bytes actually read are fed to the digest, so a short final read
                    // never hashes stale data left in the buffer.
                    instance.update(bArr, 0, read);
                }
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A read failure prints the trace and yields null rather than a partial hash.
                return null;
            }
            byte[] digest = instance.digest();
            char[] cArr = new char[0];
            StringBuilder sb = new StringBuilder(new String(cArr));
            if (digest == null || digest.length == 0) {
                return null;
            }
            for (byte b : digest) {
                // Masking with 255 turns the signed byte into 0..255. Values below 16 give a
                // single hex digit, so a 0 is prepended: byte 0x0A gives "a", which becomes "0a",
                // keeping two characters per byte.
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() < 2) {
                    sb.append(0);
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (Throwable t) {
            // Checked exceptions, such as an unknown algorithm from getInstance or a missing file
            // from FileInputStream, are rethrown unchanged without being declared.
            throw sneakyThrow(t);
        }
    }

    /**
     * Orientation values 2 through 8 select a mirror, a rotation or both; any other value returns
     * the input unchanged. On success the input bitmap is recycled, so callers must use only the
     * returned one. On OutOfMemoryError the result is null and the input is not recycled.
     */
    public static Bitmap rotateBitmap(Bitmap orissutContent, int orientation) {
        Matrix matrix = new Matrix();
        String tag = ReviewConfig.decodeString("hu1ytpseh");
        GlideOptionsFactory.appendAndLog("svmirxexmsrA", new StringBuilder(), orientation, Logger.INSTANCE, tag);
        switch (orientation) {
            case 2:
                matrix.setScale(-1.0f, 1.0f);
                break;
            case 3:
                matrix.setRotate(180.0f);
                break;
            case 4:
                matrix.setRotate(180.0f);
                // postScale applies the horizontal mirror after the rotation already set on the
                // matrix.
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 5:
                matrix.setRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 6:
                // On a fresh identity matrix, postRotate has the same effect as setRotate.
                matrix.postRotate(90.0f);
                break;
            case 7:
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 8:
                matrix.setRotate(-90.0f);
                break;
            default:
                return orissutContent;
        }
        try {
            Bitmap createBitmap = Bitmap.createBitmap(orissutContent, 0, 0, orissutContent.getWidth(), orissutContent.getHeight(), matrix, true);
            orissutContent.recycle();
            return createBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for a null path or an image that fails to decode. An IOException while reading
     * EXIF is rethrown unchecked rather than turned into null.
     */
    public static String encodeImageBase64(String str) {
        if (str == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, so the sample size is chosen without
        // allocating the full bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        int i = options.outHeight;
        int i2 = options.outWidth;
        int i3 = 1;
        if (i > 1024 || i2 > 1024) {
            int i4 = i / 2;
            int i5 = i2 / 2;
            // The sample size doubles while both halved dimensions, divided by it, stay at least
            // 1024. For a 4000x3000 image the halves are 2000 and 1500, so the size goes 1 to 2,
            // then stops because 1000 < 1024, giving a 2000x1500 decode.
            while (i4 / i3 >= 1024 && i5 / i3 >= 1024) {
                i3 *= 2;
            }
        }
        options.inSampleSize = i3;
        options.inJustDecodeBounds = false;
        Bitmap decodeFile2 = BitmapFactory.decodeFile(str, options);
        if (decodeFile2 == null) {
            return null;
        }
        // Shift each printable ASCII character back within the 94-character range
        char[] decoded = new char[11];
        for (int j = 0; j < 11; j++) {
            int c = "Svmirxexmsr".charAt(j);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            decoded[j] = (char) c;
        }
        int attributeInt;
        try {
            attributeInt = new ExifInterface(str).getAttributeInt(new String(decoded), 0);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        String str2 = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            Bitmap rotateBitmap = rotateBitmap(decodeFile2, attributeInt);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // If rotateBitmap returned null, nothing is written and the Base64 of zero bytes, an
            // empty string, is returned.
            if (rotateBitmap != null) {
                rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
            }
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
            str2 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return str2;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
