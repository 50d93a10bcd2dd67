/*
 * Holds one shared empty string built from a zero-length char array.
 */
package app.guide;

public final class EmptyStrings {
    public static final String EMPTY;

    static {
        char[] chars = new char[0];
        EMPTY = new String(chars);
    }
}
