/*
 * Offers one event send under several static names. Each function here and in the nested objects
 * passes its arguments unchanged to sendEvent. sendEvent always sends the tracker's event, and
 * sets the Facebook flag only when enableFacebook is true and bit 2 of mask is clear.
 */
package app.di

import analytics.AnalyticsTracker

/** Sends an [AnalyticsTracker] event with the default flags, as [FlagHelpers] does. */
object DefaultFlags {
    @JvmStatic
    @JvmOverloads
    fun applyFlag(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
        sendEvent(tracker, enableFacebook, mask)

    /**
     * Java sees this as applyFlag$default. The mask is used as given, so mask 2 with
     * enableFacebook true still sends without Facebook.
     */
    @JvmStatic
    @JvmName("applyFlag\$default")
    fun applyFlagDefault(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
        sendEvent(tracker, enableFacebook, mask)

    @JvmStatic
    fun report(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
        sendEvent(tracker, enableFacebook, mask)

    object Companion {
        @JvmStatic
        fun applyFlag(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }

    object Events {
        @JvmStatic
        fun applyFlag(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }

    object Tracker {
        @JvmStatic
        @JvmName("applyFlag\$default")
        fun applyFlagDefault(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }
}
