package app.di

import analytics.AnalyticsTracker

/** Sends an [AnalyticsTracker] event with the default flags, as [FlagHelpers] does. */
object AnalyticsReporter {
    object DefaultFlags {
        @JvmStatic
        fun applyFlag(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
            sendEvent(tracker, enableFacebook, mask)
    }
}
