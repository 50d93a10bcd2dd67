/*
 * Holds a static set of push payload keys, filled once by the static initializer with one key
 * rebuilt character by character. getKeys returns the set itself, so changes made by any caller
 * are seen by all.
 */
package com.netease.nimlib.mixpush;

import androidx.appcompat.widget.DB;

import java.util.HashSet;

/**
 * 推送载体的键集合
 */
public class PushKeyRegistry {
    private static final HashSet<String> KEYS = new HashSet<>();

    /**
     * Returns the shared set, not a copy.
     */
    public static HashSet<String> getKeys() {
        return KEYS;
    }

    static {
        // 逐字符解码
        char[] chars = new char[3];
        // Same rebuilding loop as elsewhere: characters in 33..127 go through DB.hW and are then
        // offset by 33.
        for (int index = 0; index < 3; index++) {
            int charAt = "rmq".charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[index] = (char) charAt;
        }
        KEYS.add(new String(chars));
    }
}
