package textmatch;

import kotlin.text.StringsKt;

/** Helpers for texts and events: compares texts. */
public final class CharTextMatcher {
    private CharTextMatcher() {
    }

    public static boolean matches(char[] chars, String text, boolean ignoreCase) {
        return StringsKt.equals(new String(chars), text, ignoreCase);
    }
}
