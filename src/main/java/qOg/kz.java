package qOg;

import kotlin.text.StringsKt;

/** Renamed Kotlin number parsing (kotlin.text.StringsKt). */
public final class kz {
    private kz() {
    }

    /** The decimal integer that text holds, or null when it holds none. */
    public static Integer aND(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
