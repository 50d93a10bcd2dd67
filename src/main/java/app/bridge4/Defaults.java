/*
 * Holds a mutable static mode, set to 2 when the class loads.
 */
package app.bridge4;

public final class Defaults {
    public static int mode;

    static {
        Defaults.mode = 2;
    }
}
