package qOg;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Renamed Kotlin string functions (kotlin.text.StringsKt) as the code calls them. In the calls with a
 * mask, bit 2 leaves the first optional argument at its default and bit 4 the second.
 */
public final class m3_2 {
    private m3_2() {
    }

    /** Whether text is empty or only whitespace. */
    public static boolean a7p(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** Whether the two strings are equal, optionally ignoring case; two nulls are equal. */
    public static boolean aZt(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** text split at the delimiters, into at most limit parts (0: no limit). */
    public static List<String> beB(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    /** Index of part in text from start, or -1. */
    public static int a88(CharSequence text, String part, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, part, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase);
    }

    /** Index of the character in text from start, or -1. */
    public static int a4b(CharSequence text, char c, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase);
    }

    /** Index of the last occurrence of part in text, or -1. */
    public static int a6F(CharSequence text, String part, int mask) {
        return StringsKt.lastIndexOf(text, part, text.length() - 1, false);
    }
}
