package app.live.model2

/**
 * One gift message item, as GiftMessage.toItems builds it: the sender and one of its target users,
 * with the message's backgrounds, room, gift and count.
 */
data class HomeFragment(
    val sendUser: UserInfo2?,
    val targetUser: UserInfo2?,
    val backgroundUrl: String?,
    val backgroundAniUrl: String?,
    val liveInfo: LiveInfo?,
    val giftInfo: GiftInfo2?,
    val giftCount: Int
)
