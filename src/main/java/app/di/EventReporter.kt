package app.di

import analytics.AnalyticsTracker

/** Reports an [AnalyticsTracker] event with the default flags, as [FlagHelpers] does. */
object EventReporter {
    @JvmField
    val instance: EventReporter = this

    @JvmStatic
    fun report(tracker: AnalyticsTracker, enableFacebook: Boolean, mask: Int) =
        sendEvent(tracker, enableFacebook, mask)
}
