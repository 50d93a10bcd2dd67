package com.syradex.lite.vibe.app.lib_commons.model.pay

/**
 * The place in the app where a payment, call or gift starts. Its code travels with the pay and
 * call requests and the tracking events, and comes back from the web pages and pushes that
 * start a payment, where [fromValue] turns it into the scene again.
 */
enum class EventScene {
    UNKNOWN,
    AudioCalling,
    CallAudio,
    CallBackByFinish,
    CallVideo,
    CallVideoSendGift,
    ChatSecGems,
    ChatVideo,
    ChatVip,
    CrushSendGift,
    EggCouponAct,
    EggCouponListAct,
    ExperienceCall,
    FakeCall,
    FakeMatch,
    FakeVideoCall,
    FromHome,
    FromSayHiSwitch,
    GameLobby,
    HOME_PAGE_PERMANENT_ENTRANCE,
    IMSendGift,
    IncomingCall,
    InfoGreeting,
    InfoVideo,
    LiveGiftBag,
    LiveRoomIncomingCall,
    LiveRoomPay,
    LiveRoomSendGift,
    LiveRoomVideo,
    LiveWall,
    LiveWallLock,
    LoseEggCouponAct,
    MISSED_CALL,
    MONTHLY_CARD_RECOMMEND,
    MatchWallVideo,
    MeGems,
    NearbyGreeting,
    NotEnoughGemsBannerByServer,
    PartyPartOpen,
    PayActGuide,
    PhotoWallVideo,
    PrivateRoomCall,
    PrivateRoomSendGift,
    RandomMatch,
    SUMMON_BELL_CALL,
    SYSTEM_CALL,
    SendGift,
    TaskRechargeGuide,
    VideoCalling,
    VideoFlowing,
    VideoTab,
    VipNotification,
    VipPROMOTION,
    Web;

    /** The scene's code as it is sent and received. */
    val sceneCode: String
        get() = name

    companion object {
        /** The scene with this code, or null when no scene has it. */
        @JvmStatic
        fun fromValue(code: String?): EventScene? = entries.firstOrNull { it.sceneCode == code }

        /** The scene with this code; UNKNOWN when no scene has it. */
        @JvmStatic
        fun keyToScene(code: String?): EventScene = fromValue(code) ?: UNKNOWN
    }
}
