package app.chatroom

/**
 * Member lists of one chat-room notification: the target nicknames (memberIds) and accounts
 * (adminIds), the notification kind (limit: 4 join, 5 exit, null for others) and the online count
 * after it (count).
 */
class ChatRoomListResult {
    var memberIds: List<String> = ArrayList()
    var adminIds: List<String> = ArrayList()
    var limit: Int? = null
    var count: Int = 0
}
