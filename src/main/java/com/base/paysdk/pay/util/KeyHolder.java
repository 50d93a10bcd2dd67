/*
 * Builds one log tag once, at class load, by shifting the characters of a fixed string.
 */
package com.base.paysdk.pay.util;

import androidx.appcompat.widget.DB;

import app.store.Logger;

public final class KeyHolder {
    public static final Logger.LogTag key;

    static {
        // decode the log tag name
        char[] cs = new char[9];
        for (int i = 0; i < 9; i++) {
            int c = "SvhivYxmp".charAt(i);
            // Only codes 33 to 127 go through DB.hW and are wrapped by 94; other characters, such
            // as spaces, are copied unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        String tag = new String(cs);
        key = new Logger.LogTag(tag);
    }
}
