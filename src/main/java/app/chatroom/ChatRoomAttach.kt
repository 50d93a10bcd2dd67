package app.chatroom

/**
 * JSON attachment of a common chat-room push message (subtype 10000): data names the push channel
 * that ChatRoomController subscribes to.
 */
class ChatRoomAttach(val data: String? = null)
