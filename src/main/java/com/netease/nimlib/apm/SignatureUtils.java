/*
 * Signs a request by joining the body, nonce, timestamp and token with no separators, hashing the
 * result with a digest algorithm whose name is built at runtime, and returning the hash as
 * lowercase hex.
 */
package com.netease.nimlib.apm;

import androidx.appcompat.widget.DB;

import java.security.MessageDigest;

public class SignatureUtils {

    private final static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Null content gives null; an unknown algorithm or any other digest failure is rethrown as a
     * RuntimeException. The bytes use the platform default charset.
     */
    private static String digest(String algorithm, String content) {
        if (content == null) {
            return null;
        } else {
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                digest.update(content.getBytes());
                return toHex(digest.digest());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Each byte becomes two lowercase hex characters, high nibble first; masking with 15 after the
     * shift removes sign extension, so byte -1 gives 15 twice and appears as "ff".
     */
    private static String toHex(byte[] data) {
        int len = data.length;
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = 0; i < len; ++i) {
            sb.append(HEX_DIGITS[data[i] >> 4 & 15]);
            sb.append(HEX_DIGITS[data[i] & 15]);
        }
        return sb.toString();
    }

    public static String sign(String body, String nonce, String timestamp, String token) {
        // The digest algorithm name is kept encoded and decoded character by character.
        String encodedAlgorithm = "wle5";
        StringBuilder sb = new StringBuilder();
        // Characters from 33 to 127 are remapped within the 94-character range that starts at 33,
        // and any other character is copied unchanged.
        for (int i = 0; i < 4; i++) {
            int shifted;
            char c = encodedAlgorithm.charAt(i);
            if (c <= '\u007f' && c >= '!') {
                shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted = 94 + shifted;
                }
                shifted += '!';
            } else {
                shifted = c;
            }
            sb.append((char) shifted);
        }
        // With no separators, different splits of the same text sign alike: body "ab" with nonce
        // "c" gives the same digest as body "a" with nonce "bc".
        return digest(sb.toString(), body + nonce + timestamp + token);
    }
}
