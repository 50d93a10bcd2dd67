/*
 * Text comparisons with optional case folding, handed to Kotlin's equals and endsWith; isEqual,
 * textEquals and areEqual give identical results.
 */
package app.text;

import kotlin.text.StringsKt;

/** Text checks and edits, handed on to the Kotlin text functions. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /**
     * Two null texts are equal and one null makes them unequal; with ignoreCase true, Hello equals
     * hello.
     */
    public static boolean isEqual(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean aPX(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean textEquals(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean areEqual(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
