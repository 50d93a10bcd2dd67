package app.model4

/** The invite gift of a room's rewards: id, name and icon. */
data class Item(
    @JvmField val giftId: Long,
    @JvmField val giftName: String?,
    @JvmField val giftIcon: String?,
)
