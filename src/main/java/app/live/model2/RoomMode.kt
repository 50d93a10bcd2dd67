package app.live.model2

/**
 * Live mode of a room, by the server's live_model value: a solo live or a PK between two rooms.
 */
enum class RoomMode(val type: Int) {
    SOLO_LIVE(1),
    PK_LIVE(2),
}
