/*
 * Holds one shared empty string, built from a zero-length char array, in a non-final static field.
 */
package app.bootstrap2;

public final class EmptyText {

    public static String emptyText = new String(new char[0]);
}
