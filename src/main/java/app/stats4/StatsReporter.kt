/*
 * Reports one of two analytics events, chosen by action, and returns without reporting for any
 * action other than "trigger" or "next_start". Each branch builds the tracker's event name with
 * the same character shift. The tracker then gets the event name plus TrackingState's started and
 * paused flags as string params, and DefaultFlags.applyFlag runs on it last. trackingEnabled is
 * passed to LogHelper.sendStringValue, which returns the key used for the started flag.
 */
package app.stats4

import analytics.AnalyticsTracker
import app.core2.TrackingState
import app.di.FlagHelpers
import app.strings.ReviewConfig
import unnamed.LogHelper
import unnamed.MediaExtractorFactory

object StatsReporter {
    /**
     * Global switch read on every report call; it starts as false.
     */
    var trackingEnabled = false

    fun report(eventName: String, action: String) {
        var tracker: AnalyticsTracker
        when (action) {
            "trigger" -> {
                // 还原混淆的事件名：可打印字符按 94 取模回移
                val chars = CharArray(14)
                for (i in 0 until 14) {
                    var code = "gpswicettc494:"[i].code
                    // Same mapping as in ServiceLocator: codes 33 to 127 move back by 37, wrapped
                    // mod 94 into 33 to 126, and any other code passes through unchanged.
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                tracker = AnalyticsTracker(String(chars))
            }
            "next_start" -> {
                // 还原混淆的事件名：可打印字符按 94 取模回移
                val chars = CharArray(25)
                for (i in 0 until 25) {
                    var code = "gpswicettcri|xcwxevxc494:"[i].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                tracker = AnalyticsTracker(String(chars))
            }
            else -> return
        }
        // The key for the started value comes back from sendStringValue rather than being a fixed
        // literal.
        val key = LogHelper.sendStringValue(
            trackingEnabled,
            tracker,
            MediaExtractorFactory.appendMessage("x}ti", tracker, eventName, "jsvicwivzmgicstirmrk"),
            "mwcgeppmrk"
        )
        tracker.putParam(
            key,
            TrackingState.InstanceHolder.get().started.get().toString()
        )
        tracker.putParam(
            ReviewConfig.decodeString("mwctvmzexicgeppmrk"),
            TrackingState.InstanceHolder.get().paused.get().toString()
        )
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
    }
}
