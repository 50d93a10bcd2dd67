/*
 * Sends an end-connect request through LiveApi, wraps it in a flow whose data event dismisses the
 * host's live-end dialog, and collects it on the host's lifecycle scope. The flow is also passed
 * to DialogHelper.showIfAllowed. Then an analytics event with a fixed button name is reported,
 * whatever the request's outcome.
 */
package app.live.ui4

import analytics.AnalyticsTracker as AnalyticsEvent
import app.di.EventReporter
import app.live.api.LiveApi
import app.response.ServiceLocator as RequestBodies
import app.net5.GsonFactory
import androidx.lifecycle.lifecycleScope
import app.strings.StringTable
import app.ui6.DialogHelper
import app.util.AppUtils
import app.utils.CoroutineDispatchers

class SubscribeAndReportAction(private val host: LiveEndController) : () -> Unit {
    override fun invoke() {
        val request = GsonFactory.getInstance(LiveApi::class.java, true, true)
            .endConnect(RequestBodies.getFormBody())

        val flow = AppUtils.wrapFlow(request)
        // The observer is registered before collection starts, so data events from the collection
        // reach DismissDialogAction.
        flow.dataEvent.observe(null, DismissDialogAction(host))
        flow.collectInScope(
            host.lifecycleOwner.lifecycleScope,
            CoroutineDispatchers.DEFAULT
        )
        DialogHelper.showIfAllowed(flow, host.context, null)

        // Shift each printable character back to recover the value
        val chars = CharArray(5)
        for (i in 0 until 5) {
            var ch = "gpswi"[i].code
            if (ch <= 127 && ch >= 33) {
                ch -= 37
                var wrapped = ch % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                ch = wrapped + 33
            }
            chars[i] = ch.toChar()
        }
        val buttonName = String(chars)

        // The event is sent right after the request is launched and does not wait for its result.
        val event = AnalyticsEvent(StringTable.decode("uymxcto"))
        event.putParam(StringTable.decode("jvsq"), buttonName)
        EventReporter.instance.report(event, false, 3)
    }
}
