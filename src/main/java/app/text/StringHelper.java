package app.text;

import kotlin.text.StringsKt;

/** Text checks and edits, handed on to the Kotlin text functions. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** Appends the text and returns the whole builder text. */
    public static String build(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }
}
