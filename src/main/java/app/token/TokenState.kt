package app.token

/**
 * What the chat input does once the free IM messages are used up, from the server's
 * free_times_exhausted code (0, 1, 2 in this order): nothing, lock the input, or offer a recharge.
 */
enum class TokenState {
    IM_FREE_TIMES_EXHAUSTED_NONE,
    IM_FREE_TIMES_EXHAUSTED_LOCK,
    IM_FREE_TIMES_EXHAUSTED_RECHARGE_POPUP,
}
