package app.live.model2

/** What a PK video's mask layer shows: the connecting cover, the anchor-left cover, or nothing while live. */
enum class MaskState {
    CONNECTING,
    ANCHOR_LEAVE,
    LIVING,
}
