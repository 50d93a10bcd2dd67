package app.geometry;

/** The edge a popup animates from: RIGHT_OR_TOP, the right or the top edge. */
public enum Animation2 {
    RIGHT_OR_TOP
}
