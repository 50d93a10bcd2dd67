package util

/** The state of a user's account. */
enum class UserStatus2 {
    NONE,
    NORMAL,
    BLOCK,
    DELETE,
    TEMP_DELETE,
}
