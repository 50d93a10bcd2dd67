package app.fields;

import kotlin.text.StringsKt;

/** Text checks and edits, handed on to the Kotlin text functions. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean regionMatches(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
