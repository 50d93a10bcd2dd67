package app.geometry;

/** How a popup is displayed: Normal, the plain popup. */
public enum AnimationUtils2 {
    Normal
}
