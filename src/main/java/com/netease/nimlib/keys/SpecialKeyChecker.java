/*
 * Returns true only when the key equals one of two built-in decoded constants; a null key yields
 * false.
 */
package com.netease.nimlib.keys;

import strings.StringDecoder;

public class SpecialKeyChecker {
    public static boolean isSpecialKey(String key) {
        return StringDecoder.decode("g7ihj9j5j:=h=fj;:e87;794<=59e69;").equals(key) || StringDecoder.decode("67:i;ig5h8f;65g==;g5e9j98=iffgi<").equals(key);
    }
}
