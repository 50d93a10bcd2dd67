package app.timing2

/** The side of a private room call that this user is on. */
enum class PrivateRoomCallRole {
    PRIVATE_ROOM_CALL_ROLE_NONE,
    PRIVATE_ROOM_CALL_ROLE_CALLER,
    PRIVATE_ROOM_CALL_ROLE_CALLEE,
}
