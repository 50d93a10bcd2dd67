package mode

/**
 * Where a chat screen was opened from. It travels as its ordinal under the "from" extra
 * (LiveRoomActivity.Launcher.start writes it, ChatFragment reads it back with values()), so both
 * sides must use this one enum.
 */
enum class ChatMode {
    ChatList,
    Notification,
    SummonDialog,
}
