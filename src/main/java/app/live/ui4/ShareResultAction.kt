/*
 * Handles a confirmation result: true switches the capture manager to mode 2, then the owner's
 * projection intent is always handed to ActivityUtil and an analytics event is reported.
 */
package app.live.ui4

import capture.CaptureManager
import codec.StringCodec
import app.di.EventReporter
import analytics.AnalyticsTracker as TrackEvent
import utils.ActivityUtil
import logging.LogUtil

class ShareResultAction(private val owner: ScreenCaptureFragment) : (Any?) -> Unit {
    override fun invoke(confirmed: Any?) {
        // The cast requires a Boolean; false still runs everything below except the mode change.
        if (confirmed as Boolean) {
            CaptureManager.instance.setMode(2)
        }
        val token = owner.projectionIntent
        ActivityUtil.handle(token)

        LogUtil.d(StringCodec.decode("QihmeTvsnigxmsrGsrxvsppiv"), StringCodec.decode("wls{IrefpiWgviirHmepsk viuyiwxTivqmwwmsrw"))
        val share_status: String = StringCodec.decode("gsrjmvq")

        val event = TrackEvent(StringCodec.decode("qsqirxcpmzicvigsvhctstyt"))
        event.put(StringCodec.decode("izirxcegxmsr"), share_status)
        EventReporter.report(event, false, 3)
    }
}
