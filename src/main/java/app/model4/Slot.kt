package app.model4

/** A winner of a super-win round (ResponseMapper): uid, nickname, avatar ([value]) and reward ([timestamp]). */
data class Slot(
    @JvmField val uid: Long,
    @JvmField val name: String?,
    @JvmField val value: String?,
    @JvmField val timestamp: Long,
)
