package app.text;

import kotlin.text.StringsKt;

/** Helpers for texts and events: trims texts. */
public final class TextTools {
    private TextTools() {
    }

    public static CharSequence trimmed(CharSequence text) {
        return StringsKt.trim(text);
    }
}
