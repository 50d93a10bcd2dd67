/*
 * Immutable float width and height, fixed when constructed.
 */
package svga.geometry;

public final class FloatSize {
    public final float width;
    public final float height;

    public FloatSize(float w, float h) {
        this.width = w;
        this.height = h;
    }
}
