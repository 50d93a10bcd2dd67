package app.textutil;

import kotlin.text.StringsKt;

/** Helpers for texts and events: searches texts. */
public final class TextMatcher {
    private TextMatcher() {
    }

    public static boolean containsIgnoreCase(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
