/*
 * Reports an analytics event with the rotated five-character value, then opens owner.rankUrl
 * through ChatLinkOpener. ShowDialogHandler opens the same link without reporting.
 */
package app.game4

import android.view.View
import analytics.AnalyticsTracker
import app.di.FlagHelpers
import app.guide.ChatLinkOpener
import app.strings.ReviewConfig

class RoomEntryHandler(val owner: GameWallFragment2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as View
        // rotate each printable ASCII character within the 33..126 range
        val chars = CharArray(5)
        for (i in 0 until 5) {
            var code = "gpmgo"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var rem = code % 94
                if (rem < 0) {
                    rem += 94
                }
                code = rem + 33
            }
            chars[i] = code.toChar()
        }
        val pre = String(chars)
        // The event name differs from NavigateHandler's while the parameter key and value are the
        // same, so the two taps are told apart by event name.
        val event = AnalyticsTracker(ReviewConfig.secureGrid("keqicveromrkc{mhkix"))
        event.putParam(ReviewConfig.secureGrid("izirxcegxmsr"), pre)
        FlagHelpers.report(event, false, 3)
        ChatLinkOpener.openLink(owner.requireActivity(), owner.rankUrl)
    }
}
