package splitting;

import kotlin.text.StringsKt;

import java.util.List;

/** Helpers for texts and events: splits texts. */
public final class StringSplitter {
    private StringSplitter() {
    }

    public static List<String> split(CharSequence text, String[] delimiters, int limit, int defaultsMask) {
        return StringsKt.split(text, delimiters, false, limit);
    }
}
