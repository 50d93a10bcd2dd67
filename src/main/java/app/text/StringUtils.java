/*
 * Static wrappers that hand text checks, trimming, splitting, searching and cutting to the Kotlin
 * standard text functions; only the empty and blank checks add their own null handling.
 */
package app.text;

import java.util.List;

import kotlin.text.StringsKt;

/** Text checks and edits, handed on to the Kotlin text functions. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Null and whitespace-only text both count as blank, while isEmpty is true only for null or
     * length zero, so a single space is blank but not empty.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * defaultsMask is not read here; ignoreCase is always false, and a limit of 0 means no limit.
     */
    public static List<String> splitPath(CharSequence text, String[] delimiters, int limit, int defaultsMask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    public static boolean aZt(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /**
     * defaultsMask is not read; the result is -1 when other does not occur at or after startIndex.
     */
    public static int findIndex(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /**
     * take returns the whole text when n is larger than its length, and throws for a negative n.
     */
    public static String limitLength(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static CharSequence formatText(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * The search runs backward from the last index, so it finds the final occurrence,
     * case-sensitively; defaultsMask is not read.
     */
    public static int lastIndexOf(CharSequence text, String other, int defaultsMask) {
        return StringsKt.lastIndexOf(text, other, StringsKt.getLastIndex(text), false);
    }

    /** Lookup of a string that the code keeps hidden; the text is handed on unchanged. */
    public static String decode(String text) {
        return text;
    }
}
