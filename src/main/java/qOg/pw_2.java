package qOg;

import kotlin.text.StringsKt;

/** Renamed Kotlin string functions (kotlin.text.StringsKt) as the code calls them. */
public final class pw_2 {
    private pw_2() {
    }

    /** text with every occurrence of oldValue replaced by newValue. */
    public static String aWf(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** Whether text ends with suffix. */
    public static boolean aPX(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** Whether the two strings are equal, optionally ignoring case. */
    public static boolean aTV(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
