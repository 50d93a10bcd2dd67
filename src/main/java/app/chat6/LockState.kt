package app.chat6

/**
 * What the chat's input shows (ToggleState.callback, computed by ChatViewModel from the free-IM
 * token state): the normal input, the lock over it, or the prompt that the free messages are used
 * up (which opens the recharge offer).
 */
enum class LockState {
    Default,
    ShowLock,
    FreeImExhaust,
}
