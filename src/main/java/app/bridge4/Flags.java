/*
 * Holds the constant DEFAULT_FLAG, assigned 0 in the static initializer.
 */
package app.bridge4;

public final class Flags {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        new String(new char[0]);
    }
}
