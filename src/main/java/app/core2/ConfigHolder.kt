package app.core2

/**
 * The app's running status that screens, calls and rooms share: whether the app is in front,
 * the server clock's offset from this device, the private-room call and the screen that runs
 * it, and the last IM login status.
 */
object ConfigHolder {

    enum class AppState { Front, Back }

    @JvmField
    var appStatus: AppState = AppState.Back

    /** Server time minus device time, in milliseconds. */
    @JvmField
    var timeOffset: Long = 0L

    @JvmField
    var isPaused: Boolean = false

    @JvmField
    var ready: Boolean = false

    /** The private-room call in progress, or "". */
    @JvmField
    var currentCallId: String = ""

    @JvmField
    var currentKey: String = ""

    @JvmField
    var activityName: String = ""

    @JvmField
    var currentActivityName: String = ""

    @JvmField
    var channelId: Int = 0

    @JvmField
    var lastLoginStatus: Int = 0

    @JvmField
    var dispatchPending: Boolean = false

    /** Counts the app's moves to the front in this process. */
    @JvmField
    var sessionFlag: Int = 0

    val serverTimeOffset: Long
        get() = timeOffset

    val serverBaseTime: Long
        get() = timeOffset

    @JvmStatic
    fun get(): ConfigHolder = this

    fun onAppForeground(holder: ConfigHolder) {
        holder.appStatus = AppState.Front
        holder.sessionFlag++
    }

    /** The app went back: the screens' marks are cleared. */
    fun reset(holder: ConfigHolder = this) {
        holder.appStatus = AppState.Back
        holder.activityName = ""
        holder.dispatchPending = false
    }

    @JvmStatic
    fun checkConfig(holder: ConfigHolder) {
        holder.ready = true
    }

    fun refresh() {
        ready = true
    }

    fun update(paused: Boolean = isPaused, pending: Boolean = dispatchPending) {
        isPaused = paused
        dispatchPending = pending
    }

    fun isReady(): Boolean = ready

    /** A private-room call holds the room: other calls, room audio and video wait. */
    fun isRoomBusy(): Boolean = currentCallId.isNotEmpty()

    fun isRestricted(): Boolean = isRoomBusy()

    fun isDisabled(): Boolean = isRoomBusy()

    fun isActive(): Boolean = isRoomBusy()

    fun isEnabled(): Boolean = !isRoomBusy()

    fun isRemoteAudioLocked(): Boolean = isRoomBusy()

    fun isLocalVideoDisabled(): Boolean = isRoomBusy()

    val isPkCountEnabled: Boolean
        get() = isRoomBusy()

    fun canReport(): Boolean = isRoomBusy()
}
