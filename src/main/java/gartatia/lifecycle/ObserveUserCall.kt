package gartatia.lifecycle

/**
 * The state an EventBus replays to its listeners: ON activates them, OFF deactivates them, and
 * INIT (before the first enable or disable) has no callback.
 */
enum class ObserveUserCall {
    INIT,
    ON,
    OFF;

    fun action(): ((LifecycleListener) -> Unit)? = when (this) {
        ON -> AcquireAction
        OFF -> ReleaseAction
        INIT -> null
    }
}
