package app.live.room

/**
 * Bus event posted when a room update arrives over the chat room, carrying the room's total
 * amount (0 when the update holds none).
 */
class LiveRoomLoader(val amount: Int)
