package tracking

import analytics.AnalyticsTracker
import app.di.sendEvent

/**
 * Something that sends an event once its parameters are put: by default to the tracker, and not
 * to Facebook.
 */
interface EventSender {
    fun send(enableTrack: Boolean = true, enableFacebook: Boolean = false)

    companion object {
        /** Sends [tracker] with the default flags; [mask] bit 2 keeps Facebook off. */
        @JvmStatic
        fun logNameOrSkip(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }

    object Dispatcher {
        @JvmStatic
        fun send(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }
}
