package app.diag

/** What the user is about to send in a chat; the chat checks each kind before it is sent. */
enum class MessageType {
    Text,
    Emoji,
    Image,
}
