/*
 * Produces lowercase hex digests. computeSignature joins three strings through
 * StringFieldAppender.join and hashes the result. hashBytes hashes a byte array directly. Both
 * rebuild an algorithm name from a stored string and hand it to digestHex, which wraps any failure
 * in a RuntimeException.
 */
package com.netease.yunxin.artemis.crypto;

import app.fields.StringFieldAppender;

import androidx.appcompat.widget.DB;

import java.security.MessageDigest;

public final class DigestUtils {
    /**
     * Hex alphabet indexed by a 4-bit nibble value 0..15.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns null for null data. Otherwise it returns two hex characters per digest byte, so the
     * length is twice the digest size.
     */
    private static String digestHex(String algorithm, byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(data);
            byte[] bytes = digest.digest();
            int length = bytes.length;
            StringBuilder hexStr = new StringBuilder(length * 2);
            for (int i = 0; i < length; i++) {
                // The & 15 after the shift drops sign-extended bits. Byte -91 (0xA5) shifts to -6
                // and masks to 10, which gives 'a'. Its low nibble 5 gives '5', so the pair is
                // "a5".
                hexStr.append(HEX_DIGITS[(bytes[i] >> 4) & 15]).append(HEX_DIGITS[bytes[i] & 15]);
            }
            return hexStr.toString();
        } catch (Throwable th) {
            // An unknown algorithm name surfaces as an unchecked RuntimeException with the
            // original as its cause.
            throw new RuntimeException(th);
        }
    }

    public static String computeSignature(String appKey, String nonce, String time) {
        // Decode the obfuscated digest algorithm name
        char[] algorithmChars = new char[4];
        for (int i = 0; i < 4; i++) {
            int c = "wle5".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            algorithmChars[i] = (char) c;
        }
        String algorithm = new String(algorithmChars);
        String joined = StringFieldAppender.join(appKey, nonce, time);
        // If the join yields null, no digest is taken and null is returned.
        if (joined == null) {
            return null;
        }
        // getBytes() with no argument uses the platform default charset, which is UTF-8 on
        // Android.
        return digestHex(algorithm, joined.getBytes());
    }

    public static String hashBytes(byte[] data) {
        // Decode the obfuscated digest algorithm name
        char[] algorithmChars = new char[3];
        for (int i = 0; i < 3; i++) {
            int c = "qh9".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            algorithmChars[i] = (char) c;
        }
        return digestHex(new String(algorithmChars), data);
    }
}
