/*
 * Holds fixed text messages for HTTP status codes in a shared static map, with defaultMessage as
 * the text callers can use for codes that are not in the map.
 */
package com.netease.nimlib.report.error;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import java.util.HashMap;
import java.util.Map;

public class HttpErrors {

    /**
     * Declared before messages on purpose: static initializers run top to bottom, so the 500 entry
     * reads this already-set value instead of null.
     */
    public static String defaultMessage = decode("yrors{r ivvsv");
    /**
     * Double-brace initialization: an anonymous HashMap subclass whose instance block adds the
     * entries once, when the class is initialized.
     */
    public static Map<Integer, String> messages = new HashMap<Integer, String>() {{
        put(302, ReviewConfig.decodeString("mrzepmh ywivreqi sv teww{svh"));
        put(403, ReviewConfig.decodeString("tivqmwwmsr hirmih"));
        put(404, ReviewConfig.decodeString("rsx i|mwx"));
        put(414, ReviewConfig.decodeString("teveqixiv ivvsv"));
        put(415, ReviewConfig.decodeString("gsrrigxmsr ivvsv"));
        put(500, defaultMessage);
    }};

    // Decodes an obfuscated literal character by character.
    private static String decode(String encoded) {
        // Chars in 33..127 are replaced by the result of DB.hW wrapped into 0..93 and shifted by
        // 33; all other chars, including spaces, are copied unchanged.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }
}
