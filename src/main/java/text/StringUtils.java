/*
 * Null-aware empty and blank checks plus forwards to Kotlin's text functions for trimming, suffix
 * and substring tests and file extensions; no state is shared.
 */
package text;

import kotlin.text.StringsKt;

/** Text checks and edits, handed on to the Kotlin text functions. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        // Null counts as blank; otherwise blank means empty or only whitespace, so a text of two
        // spaces gives true.
        return text == null || StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String extensionOf(String name, String missing) {
        // Text after the last dot, or missing when there is none: "a.tar.gz" gives "gz".
        return StringsKt.substringAfterLast(name, '.', missing);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
