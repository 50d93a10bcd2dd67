package app.model4

/** A new user's party-room task, in the order of the server's task codes 0 to 3 (ResponseMapper). */
enum class NewUserTaskCode {
    NEW_USER_PARTY_ROOM_TASK_CODE_NONE,
    NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC,
    NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM,
    NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT,
}
