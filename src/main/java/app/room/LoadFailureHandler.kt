/*
 * Runs when the splash ad's load job ends with an error or is cancelled. It always sends the user
 * on to the main screen. It reports an analytics event only for real failures, carrying the ad id
 * and its configured show time.
 */
package app.room

import analytics.AnalyticsTracker
import app.experience.SplashActivity
import app.proto.splash.SplashScreen
import app.strings.StringTable
import analytics.AnalyticsTracker as TrackEvent
import eventparams.TrackerParams as EventParams
import java.util.concurrent.CancellationException

class LoadFailureHandler(
    private val host: SplashActivity,
    private val room: SplashScreen,
) : Function1<Throwable?, Unit> {

    override fun invoke(error: Throwable?) {
        // Navigation happens first and with no delay, so the user moves on even when the report is
        // skipped.
        host.goToMain(0L)

        // A cancellation is a normal stop, so it is not reported. Kotlin coroutines use this same
        // exception type for cancellation.
        if (error !is CancellationException) {
            val action = shiftDecode("eyxsqexmgcnyqt")
            val adId = room.id.toString()
            // Unlike the click handlers, this reports the configured show time, not the elapsed
            // counter.
            val showTime = room.showTime.toString()

            val event = TrackEvent(StringTable.decode("wtpewlcwgviir"))
            EventParams.putTwo("izirxcegxmsr", event, action, "ferrivcmh", adId)
            event.put(StringTable.decode("wls{cxmqi"), showTime)
            AnalyticsTracker.report(event, false, 3)
        }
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
            // Wraps negative remainders into 0..93, so shifted codes stay within 33..126.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
