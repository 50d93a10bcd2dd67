package app.geometry;

/** How a floating panel is shown: Normal, the plain panel. */
public enum Mode {
    Normal
}
