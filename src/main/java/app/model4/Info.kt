package app.model4

/**
 * A user who joined a super-win round or pool: the row's kind, uid, coins spent, avatar and the
 * shown name ([label]).
 */
data class Info(
    @JvmField val kind: Int,
    @JvmField val uid: Long,
    @JvmField val cost: Long,
    @JvmField val avatar: String?,
    @JvmField val label: String?,
)
