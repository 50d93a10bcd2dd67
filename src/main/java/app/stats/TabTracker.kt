package app.stats

import analytics.AnalyticsTracker
import app.di.EventReporter
import app.strings.ReviewConfig

/** The tab events of the live tab host. */
object TabTracker {

    /** Reports a tab click with the tab the user selected. */
    @JvmStatic
    fun logTabSelectTrack(tab: String) {
        val tracker = AnalyticsTracker(ReviewConfig.decode("xefcgpmgo"))
        tracker.putParam(ReviewConfig.decode("wipigxcxef"), tab)
        EventReporter.report(tracker, false, 3)
    }
}
