package app.text;

import kotlin.text.StringsKt;

/** Helpers for texts and events: parses numbers. */
public final class LongParser {
    private LongParser() {
    }

    public static Long parseOrNull(String text) {
        return text == null ? null : StringsKt.toLongOrNull(text);
    }
}
