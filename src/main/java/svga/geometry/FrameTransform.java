/*
 * Mutable per-frame drawing values; every field starts at zero or false until a caller sets it.
 */
package svga.geometry;

public final class FrameTransform {
    public float translateX;
    public float scaleX;
    public float scaleY;
    public float alpha;
    public boolean hidden;
}
