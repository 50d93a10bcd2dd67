/*
 * Callback that records an analytics event and then opens WebPayActivity at pageUrl with false as
 * its last argument.
 */
package app.profile

import analytics.AnalyticsTracker
import app.experience.WebPayActivity
import app.strings.ReviewConfig
import analytics.AnalyticsTracker as TrackEvent
import params.EventParams

class OpenDialogFunctionRef(private val receiver: MeFragment) : () -> Unit
{
    override fun invoke()
    {
        val paramValue = ReviewConfig.decode("gpmgo")
        val eventName = ReviewConfig.decode("fierwcgirxiv")
        val event = TrackEvent(ReviewConfig.decode("fierwcgirxiv"))
        EventParams.attach("x}ti", event, paramValue, "izirxcegxmsr", eventName)
        AnalyticsTracker.track(event)
        // The page opens only while the fragment has an activity; the event is tracked either way.
        receiver.activity?.let {
            WebPayActivity.Launcher.start(it, WebPayActivity.pageUrl, false)
        }
    }
}
