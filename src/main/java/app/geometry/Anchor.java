package app.geometry;

/** The edge a floating panel settles on after a drag: RIGHT_OR_BOTTOM, the nearer of the right and bottom edges. */
public enum Anchor {
    RIGHT_OR_BOTTOM
}
