package app.model4

/** The super-win part of a room's rewards: whether a round runs, why not, and the round. */
data class Header(
    @JvmField val hasRound: Boolean,
    @JvmField val reason: String?,
    @JvmField val session: Session?,
)
