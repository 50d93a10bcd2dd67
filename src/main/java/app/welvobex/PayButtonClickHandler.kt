/*
 * Handles a pay button tap by opening WebPayActivity, setting GiftEventBus.currentId to false and
 * reporting a click event.
 */
package app.welvobex

import android.view.View
import analytics.AnalyticsTracker
import logging.Logger
import app.call.model.GiftEventBus
import app.experience.WebPayActivity
import app.fragment.ActivityChecker
import app.strings.StringCodec
import app.di.EventReporter

class PayButtonClickHandler(private val fragment: WelvoBexDialog) : (View?) -> Unit {
    override fun invoke(it: View?) {
        Logger.info(StringCodec.decode("LepjWgviirTe}HmepskJvekqirx"), StringCodec.decode("ks xs fpyi hmeqsrh"))
        // Skipped entirely, including the analytics report, when ActivityChecker reports the host
        // activity unavailable.
        if (!ActivityChecker.isUnavailable(fragment.activity)) {
            WebPayActivity.start(fragment.requireActivity(), WebPayActivity.LAUNCH_TYPE)
            GiftEventBus.currentId = false
            val pageType = StringCodec.decode("gpmgo")
            AnalyticsTracker(StringCodec.decode("te}ctekicfpyickiqw")).apply {
                putParam(StringCodec.decode("izirxcegxmsr"), pageType)
                EventReporter.report(this, false, 3)
            }
        }
    }
}
