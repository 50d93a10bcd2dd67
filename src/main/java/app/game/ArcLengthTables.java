/*
 * Shared 91-slot table that EasingLookupTable fills with normalized arc lengths.
 */
package app.game;

public final class ArcLengthTables {
    public static final float[] arcLengths = new float[91];
}
