package app.text;

import kotlin.text.StringsKt;

/** Helpers for texts and events: tests texts. */
public final class StringChecker {
    private StringChecker() {
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }
}
