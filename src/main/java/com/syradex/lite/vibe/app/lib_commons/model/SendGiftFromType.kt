package com.syradex.lite.vibe.app.lib_commons.model

/** Where a gift was sent from; its type travels with the send-gift request and its tracking. */
enum class SendGiftFromType {
    GameShare,
    H5,
    GiftPanel,
    ImCrush,
    InviteSendGift,
    NewUserTask,
    RoomShowGuide,
    UserCard,
    UserDetailsCrush,
    VideoPartyTakeMic,
    WishGiftPanel;

    /** The type as it is sent. */
    val type: String
        get() = name
}
