package app.diag

/**
 * Where the user opened a profile, a call or a room from; screens pass it on (as a Serializable
 * argument too) and reports send its name.
 */
enum class MatchType {
    Default,
    Chat,
    Message,
    Debug,
    FakeMatch,
    MatchWall,
    Follower,
    Following,
    Friend,
    FollowGirls,
    I_LIKE,
    LIKE_ME,
    GalvoVio,
    ImageRec,
    Live,
    LiveRoomAvatar,
    MeAvatar,
    MeFrmInfo,
    MoneyInvite,
    NearByList,
    Notification,
    Push_Notification,
    Search,
    Trader,
    UserInfoCardAvatar,
    Video,
    VideoVibe,
    Intimacy,
    SQUARE,
}
