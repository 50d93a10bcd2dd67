package app.geometry;

/** Where a floating panel lives: APP, over the app's own windows. */
public enum Placement {
    APP
}
