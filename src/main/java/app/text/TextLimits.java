package app.text;

import kotlin.text.StringsKt;

/** Helpers for texts and events: cuts texts. */
public final class TextLimits {
    private TextLimits() {
    }

    public static String limit(int n, String text) {
        return StringsKt.take(text, n);
    }
}
