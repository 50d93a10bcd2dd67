package app.room2

/**
 * How a live room is opened (EnterRoomCoroutine): Auto shows it as a half-screen dialog inside a
 * live room activity and full screen elsewhere; FullScreen always opens the room screen;
 * HalfScreenDialog only shows the dialog, inside a live room activity.
 */
enum class EntryMode {
    Auto,
    FullScreen,
    HalfScreenDialog,
}
