/*
 * Stand-in for androidx.appcompat.view.menu.CharArrayUtil, a helper class that the shrinker placed
 * in the appcompat package and that no appcompat artifact holds: whether a text contains the
 * characters of an array (ParamUrlSource decodes a url only when it does not hold its marker).
 */
package androidx.appcompat.view.menu;

import kotlin.text.StringsKt;

public final class CharArrayUtil {
    private CharArrayUtil() {
    }

    public static boolean matchesAny(char[] chars, String text, boolean ignoreCase) {
        return StringsKt.contains(text, new String(chars), ignoreCase);
    }
}
