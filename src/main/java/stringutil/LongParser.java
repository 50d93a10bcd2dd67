package stringutil;

import kotlin.text.StringsKt;

/** Helpers for texts and events: parses numbers. */
public final class LongParser {
    private LongParser() {
    }

    public static Integer parseIntOrNull(String text) {
        return text == null ? null : StringsKt.toIntOrNull(text);
    }
}
