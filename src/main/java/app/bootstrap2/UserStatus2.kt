package app.bootstrap2

/**
 * A user's online state, as UserProperties.getUserStatus maps the server's codes 1 to 5; the
 * list adapters switch on the ordinal in this order.
 */
enum class UserStatus2 {
    Online,
    Offline,
    Busy,
    Live,
    Party,
}
