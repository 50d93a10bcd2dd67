package app.avatar2

/** LiveRoomViewModel's UI state: the total of unread recent sessions, 0 until the first count. */
data class OnlineCountState(val count: Int)
