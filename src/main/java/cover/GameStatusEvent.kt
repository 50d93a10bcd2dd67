package cover

/**
 * Room game status posted on the event bus: whether a game is on (enabled) and whether its view
 * shows. The handlers read the two flags under their own names.
 */
data class GameStatusEvent(val enabled: Boolean = false, val show: Boolean = false) {
    /** Bit 2 of defaults leaves show at its default, as the callers' default-argument calls do. */
    constructor(enabled: Boolean, show: Boolean, defaults: Int) :
        this(enabled, if (defaults and 2 != 0) false else show)

    val gameActive: Boolean get() = enabled
    val gameEnded: Boolean get() = show
    val value: Boolean get() = enabled
    val positive: Boolean get() = show
    val isCompact: Boolean get() = enabled
    val playing: Boolean get() = enabled
    val flag: Boolean get() = enabled
    val done: Boolean get() = show
    val visible: Boolean get() = enabled
    val opened: Boolean get() = enabled
}
