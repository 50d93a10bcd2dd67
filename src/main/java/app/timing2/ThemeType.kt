package app.timing2

/** The theme a private room is opened with. */
enum class ThemeType {
    PRIVATE_ROOM_THEME_NONE,
    PRIVATE_ROOM_THEME_MAKE_FRIENDS,
    PRIVATE_ROOM_THEME_SHARE_FEELINGS,
}
