/*
 * Blank checks that count null as blank, and a test for text that starts and ends with the same
 * wrapper.
 */
package app.text;

import kotlin.text.StringsKt;

/** Text checks and edits, handed on to the Kotlin text functions. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlankValue(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    /**
     * The test is case-sensitive, and a one-character text equal to the wrapper passes, since it
     * serves as both start and end.
     */
    public static boolean isWrapped(char[] wrapper, String text) {
        String w = new String(wrapper);
        return StringsKt.startsWith(text, w, false) && StringsKt.endsWith(text, w, false);
    }
}
