/*
 * Logs whether an async start for the given URL succeeded. On failure it also sends an analytics
 * event that records the URL together with a fixed result value.
 */
package app.room

import logging.Logger
import analytics.AnalyticsTracker
import app.strings.StringTable
import analytics.AnalyticsTracker as TrackEvent
import unnamed.EventKeys

class LogResultHandler(
    private val url: String,
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        Logger.info(
            StringTable.decode("WtpewlEgxmzmx}"),
            StringTable.decode("wtpewl vxgMrmxEw}rg jvsqA") + url + StringTable.decode("0wyggiwwA") + success
        )
        // Success is only logged, never reported.
        if (!success) {
            val event = TrackEvent(StringTable.decode("wtpewlcmrmxceksve"))
            event.put(EventKeys.putAndNextKey("jvsq", event, url, "viwypx"), StringTable.decode("xmqisyxcsvcjempih"))
            AnalyticsTracker.report(event, false, 3)
        }
    }
}
