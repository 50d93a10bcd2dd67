/*
 * Immutable pair of double x and y coordinates, fixed in the constructor.
 */
package svga.geometry;

public final class DoublePoint {
    public final double x;
    public final double y;

    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
