/*
 * Reports one analytics event with the user's role when the promote activity dialog's callback
 * fires, but only if PromoteDeepLinkTask has not already set the shown flag. The event is built
 * the same way as in that task and differs only in its decoded event value.
 */
package app.promote

import analytics.AnalyticsTracker
import app.di.EventReporter
import app.strings.StringDecoder
import eventparams.TrackerParams as TrackerHelpers
import app.user.UserRepository

/**
 * Callback of PromoteActivityDialogFragment.
 * Reports the tracking event unless the dialog has already been marked as shown.
 */
class PromoteDialogTaskSkipper(private val dialog: PromoteActivityDialogFragment) : () -> Unit {
    override fun invoke() {
        if (dialog.shown) return

        val eventValue = StringDecoder.decode("gpswi")
        val pageValue = StringDecoder.decode("egxmzickmjxctego")
        val role = UserRepository.getUserInfo2()?.role ?: StringDecoder.decode("")

        val tracker = AnalyticsTracker(StringDecoder.decode("tevx}ckmjxctego"))
        TrackerHelpers.putParams("x}ti", tracker, eventValue, "tegocx}ti", pageValue)
        tracker.putParam(StringDecoder.decode("vspi"), role)

        EventReporter.report(tracker, false, 3)
    }
}
