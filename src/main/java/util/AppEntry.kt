package util

/** Where a user is in the app: nowhere in particular, in a call, in a live room or in a party room. */
enum class AppEntry {
    NONE,
    CALL,
    LIVE,
    PARTY,
}
