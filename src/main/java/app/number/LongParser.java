package app.number;

import kotlin.text.StringsKt;

/** Helpers for texts and events: parses numbers. */
public final class LongParser {
    private LongParser() {
    }

    public static Long parse(String text) {
        return text == null ? null : StringsKt.toLongOrNull(text);
    }
}
