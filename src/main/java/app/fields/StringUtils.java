package app.fields;

import java.util.List;

import kotlin.text.StringsKt;

/** Text checks and edits, handed on to the Kotlin text functions. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String normalize(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static List<String> splitBy(CharSequence text, String[] delimiters, int limit, int defaultsMask) {
        return StringsKt.split(text, delimiters, false, limit);
    }
}
