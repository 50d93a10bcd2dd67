/*
 * Forwards to Kotlin's text functions for replacing, comparing, containment and prefix and suffix
 * tests, each with a choice of ignoring case; equalsText and isSameValue give the same result.
 */
package textutil;

import kotlin.text.StringsKt;

/** Text checks and edits, handed on to the Kotlin text functions. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean equalsText(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        // With ignoreCase set, "photo.JPG" ends with ".jpg".
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean isSameValue(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        // An empty other is contained in any text.
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // A prefix longer than text gives false.
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
