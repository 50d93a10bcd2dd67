package app.text;

import kotlin.text.StringsKt;

/** Text checks and edits, handed on to the Kotlin text functions. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }
}
