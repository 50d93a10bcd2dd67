/*
 * Handles a tap on the splash skip control. It sends the user straight to the main screen, then
 * reports an analytics event with the ad id and the elapsed counter.
 */
package app.room

import android.view.View
import analytics.AnalyticsTracker
import app.experience.SplashActivity
import app.strings.StringTable
import analytics.AnalyticsTracker as TrackEvent
import eventparams.TrackerParams as EventParams

class ViewClickTracker(
    private val host: SplashActivity,
) : Function1<View?, Unit> {

    override fun invoke(it: View?) {
        // Navigation comes before the report, so a failure in reporting cannot hold the user on
        // the splash.
        host.goToMain(0L)

        val action = shiftDecode("womt")
        // With no ad loaded, the safe call yields null, and toString() turns it into the text
        // "null".
        val adId = host.splashAd?.id.toString()
        val elapsed = host.counter.toString()

        val event = TrackEvent(StringTable.decode("wtpewlcwgviir"))
        EventParams.putTwo("izirxcegxmsr", event, action, "ferrivcmh", adId)
        event.put(StringTable.decode("wls{cxmqi"), elapsed)
        AnalyticsTracker.report(event, false, 3)
    }
}

// Rotates printable ASCII characters back by four positions.
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Adds 94 to a negative remainder, keeping the result a valid offset from 33.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
