package app.utils

/** The app-op state of the draw-over-other-apps permission. */
enum class OverlayState {
    Allowed,
    Ignored,
    UnKnown,
}
