/*
 * Forwards for replacing text and comparing two strings, each with a choice of ignoring case.
 */
package text;

import kotlin.text.StringsKt;

/** Text checks and edits, handed on to the Kotlin text functions. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        // Every occurrence of oldValue is replaced, not just the first.
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean equals(String text, String other, boolean ignoreCase) {
        // Two nulls compare equal here; with ignoreCase set, "Abc" and "aBC" match.
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean matches(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean stringEquals(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
