/*
 * Calls the host's trackLiveEnd first, then reports one analytics event whose only parameter is a
 * fixed name built by the same character shift that the other actions use.
 */
package app.live.ui4

import analytics.AnalyticsTracker as AnalyticsEvent
import app.di.EventReporter
import app.strings.StringTable

class SendEventAction(private val host: LiveEndController) : () -> Unit {
    override fun invoke() {
        host.trackLiveEnd()
        // Shift each printable character back to recover the value
        val chars = CharArray(5)
        for (i in 0 until 5) {
            var ch = "sxliv"[i].code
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
        val eventName = String(chars)
        val event = AnalyticsEvent(StringTable.decode("uymxcto"))
        event.putParam(StringTable.decode("jvsq"), eventName)
        // Because trackLiveEnd has already run, end tracking still happens even if building or
        // reporting this event fails.
        EventReporter.instance.report(event, false, 3)
    }
}
