package app.core2

/**
 * Where the current call stands, as the call view model records it for the call's reports:
 * accepted once this side answers, inCall while the call is up, hungUp when this side ends a call
 * that was up. prepare starts a new call with all three cleared.
 */
object CallState {
    @JvmField
    @Volatile
    var accepted: Boolean = false

    @JvmField
    @Volatile
    var inCall: Boolean = false

    @JvmField
    @Volatile
    var hungUp: Boolean = false

    @JvmStatic
    fun prepare() {
        accepted = false
        inCall = false
        hungUp = false
    }
}
