/*
 * Decrypts a string with DES, using a caller-supplied key and a fixed IV. The algorithm,
 * transformation and charset names come from ReviewConfig.decodeString. On API 26 and later the
 * ciphertext is read as Base64, below that as hex through HexCodec.
 */
package com.netease.yunxin.artemis.crypto;

import app.strings.ReviewConfig;

import android.os.Build;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesDecryptor {
    public static String decryptDes(String key, String encrypted) {
        // DESKeySpec needs at least 8 key bytes. Keys under 8 characters are rejected here with a
        // RuntimeException instead of reaching the catch below, which would return the input.
        if (key.length() < 8) {
            // Decode the obfuscated error message
            char[] messageChars = new char[14];
            for (int i = 0; i < 14; i++) {
                int c = "\u52a0\u5bc6\u5931\u8d25\uff0coi}\u4e0d\u80fd\u5c0f\u4e8e<\u4f4d".charAt(i);
                if (c <= 127 && c >= 33) {
                    // Printable codes are moved down by 37 and wrapped into 33..126. For example,
                    // code 35 gives -2, -2 % 94 is -2, adding 94 gives 92, and adding 33 gives
                    // 125. Codes outside 33..127, such as the CJK characters, stay unchanged.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                messageChars[i] = (char) c;
            }
            throw new RuntimeException(new String(messageChars));
        }
        // Null or empty ciphertext returns null before any cipher work.
        if (encrypted == null || encrypted.isEmpty()) {
            return null;
        }
        try {
            SecretKey secretKey = SecretKeyFactory.getInstance(ReviewConfig.decodeString("HIW")).generateSecret(new DESKeySpec(key.getBytes(ReviewConfig.decodeString("yxj1<"))));
            Cipher cipher = Cipher.getInstance(ReviewConfig.decodeString("HIW3GFG3TOGW9Tehhmrk"));
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKey, new IvParameterSpec(ReviewConfig.decodeString("56789:;<").getBytes(ReviewConfig.decodeString("yxj1<"))));
            // java.util.Base64 exists on Android only from API 26, so older devices take the hex
            // path instead.
            if (Build.VERSION.SDK_INT >= 26) {
                byte[] decode = Base64.getDecoder().decode(encrypted.getBytes(ReviewConfig.decodeString("yxj1<")));
                return new String(cipher.doFinal(decode), ReviewConfig.decodeString("yxj1<"));
            }
            return new String(cipher.doFinal(HexCodec.decodeHex(encrypted)), ReviewConfig.decodeString("yxj1<"));
        } catch (Throwable th) {
            return encrypted;
        }
    }
}
