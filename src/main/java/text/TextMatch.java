package text;

import kotlin.text.StringsKt;

/** Helpers for texts and events: compares texts. */
public final class TextMatch {
    private TextMatch() {
    }

    public static boolean matches(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
