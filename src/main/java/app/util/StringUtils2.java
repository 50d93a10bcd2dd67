package app.util;

import kotlin.text.StringsKt;

/** Text checks, handed on to the Kotlin text functions. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** Whether {@code text} holds {@code segment} anywhere. */
    public static boolean containsSegment(String text, String segment, boolean ignoreCase) {
        return StringsKt.contains(text, segment, ignoreCase);
    }
}
