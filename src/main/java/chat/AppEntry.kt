package chat

/**
 * One entry of a live room's chat history, as LiveRoomInfo keeps it (at most 200, oldest dropped
 * first).
 */
open class AppEntry
