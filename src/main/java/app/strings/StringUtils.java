package app.strings;

import kotlin.text.StringsKt;

/** Text checks and edits, handed on to the Kotlin text functions. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
