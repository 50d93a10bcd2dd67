/*
 * Holds a shared empty string built from a zero-length char array; the field is not final.
 */
package app.util.strings;

public final class EmptyStrings {
    public static String EMPTY = new String(new char[0]);
}
