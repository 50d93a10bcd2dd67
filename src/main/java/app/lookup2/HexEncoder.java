/*
 * Encodes bytes as text using a 16-character table: each byte becomes two table characters, high
 * nibble first.
 */
package app.lookup2;

import app.strings.ReviewConfig;

import okhttp3.internal.Util;

public final class HexEncoder {

    public static final char[] HEX_DIGITS;

    static {
        HEX_DIGITS = ReviewConfig.decodeString("456789:;<=efghij").toCharArray();
    }

    public static String encode(final byte[] key) {
        char[] hexChars = new char[key.length * 2];
        for (int index = 0; index < key.length; index++) {
            // Masking to 0..255 avoids negative indexes; byte 0xAB gives 171, so table indexes 10
            // and 11 are used.
            int filterIndex = Util.and(key[index], 255);

            int nameIndex = index * 2;
            hexChars[nameIndex] = HEX_DIGITS[filterIndex >>> 4];
            hexChars[nameIndex + 1] = HEX_DIGITS[filterIndex & 15];
        }
        return new String(hexChars);
    }


}
