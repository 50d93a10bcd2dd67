package app.model8

/**
 * The channel a push notification came through (PushChannelInfo sets it from the message's push
 * type; IM for a plain message or an unknown type), which decides how the in-app banner
 * (NotificationInnerView) shows it.
 */
enum class NotificationType2 {
    IM,
    RECOMMEND_CHATROOM,
    COMMON_PUSH,
    SUMMON_BELL,
    ANCHOR_LIVE,
    ANCHOR_ONLINE,
    MOMENT_NOTICE,
    SHARE_LIVE_ROOM,
    RECOMMEND_ANCHOR,
    VIP_CARD,
    RECOMMEND_GAME,
    RECOMMEND_LIVE,
    SIGN_IN,
    SUPER_WIN,
    ANCHOR_RUSH_HOUR_PUSH,
    ACTIVATION_REWARD,
    INTERACTIVE,
}
