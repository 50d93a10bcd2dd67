package text;

import kotlin.text.StringsKt;

/** Helpers for texts and events: tests a text against a character array; compares texts. */
public final class TextMatcher {
    private TextMatcher() {
    }

    public static boolean matches(char[] prefix, String text) {
        return text.startsWith(new String(prefix));
    }

    public static boolean matches(char[] text, String other, boolean ignoreCase) {
        return StringsKt.equals(new String(text), other, ignoreCase);
    }
}
