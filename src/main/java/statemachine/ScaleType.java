package statemachine;

/** How a frame is fitted into a view of another shape: cropped to fill it, or whole inside it. */
public enum ScaleType {
    CENTER_CROP,
    KEEP_ASPECT
}
