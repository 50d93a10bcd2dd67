/*
 * Wrappers over Kotlin's indexOf, trim and contains for char sequences.
 */
package app.text;

import kotlin.text.StringsKt;

/** Helpers for texts and events: searches texts; trims texts. */
public final class StringsExt {
    private StringsExt() {
    }

    /**
     * defaultsMask is not read; the result is -1 when other does not occur from startIndex on.
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * With ignoreCase true, the text Hello contains ELL.
     */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
