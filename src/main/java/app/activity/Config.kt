package app.activity

/**
 * The home screen's tabs (MainTabsController builds its list from the app's config); [key] is the
 * text a tab is looked up and matched by.
 */
enum class Config(val key: String) {
    Invalid(""),
    ImageWall("image_wall"),
    ImageWallMain("image_wall_main"),
    LiveWall("live_wall"),
    LiveAndGameWall("live_and_game_wall"),
    GameWall("game_wall"),
    Follow("follow"),
    Message("message"),
    Me("me"),
    Edit("edit"),
    Video("video"),
    VideoRecordUpload("video_record_upload"),
    AnchorTask("anchor_task");

    fun tabKey(): String = key
}
