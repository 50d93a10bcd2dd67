package app.call.report

/**
 * The keys under which the reports name the app's pages and tabs (the "list", "first_tab",
 * "second_tab" and "third_tab" values): each key is its constant's name in lower case.
 */
enum class ReportTab {
    PHOTO_TAB, FOLLOW_TAB, ANCHOR_LIVE_TAB, ANCHOR_IM_TAB, IM_TAB,
    PHOTO_WALL, NEARYBY_WALL, FOLLOW_GIRL, VIBE_LIST, VIBE_WALL, SWIPE_WALL, MATCH_WALL,
    INTIMATE_LIST, LIVE_WALL, CHAT_LIST, CALL_HISTORY_LIST, IM_LIST,
    LIVE_LIKE_WALL, LIVE_LIKE_LIST, PARTY_WALL,
    PARTY_TAB, GAME_TAB, ME_TAB, ANCHOR_ME_TAB, ANCHOR_TASK_TAB;

    val value: String = name.lowercase()

    fun value(): String = value

    fun code(): String = value

    fun key(): String = value

    fun label(): String = value
}
