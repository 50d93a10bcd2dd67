package app.tracking

/** A hook told when the RTC join is tracked; nothing is told while [listener] is unset. */
object TrackingHooks {
    @JvmField
    var listener: Listener? = null

    fun interface Listener {
        fun onTrack()
    }
}
