/*
 * Reports an analytics event carrying a locally rotated five-character value, then opens
 * WebPayActivity on its supportWebView page and sets GiftEventBus.currentId to false.
 */
package app.game4

import android.view.View
import analytics.AnalyticsTracker
import app.di.FlagHelpers
import app.experience.WebPayActivity
import app.strings.ReviewConfig
import app.call.model.GiftEventBus

class NavigateHandler(val owner: GameWallFragment2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as View
        // rotate each printable ASCII character within the 33..126 range
        val chars = CharArray(5)
        for (i in 0 until 5) {
            // The input matches the first secureGrid argument in LobbyClickHandler, and the loop
            // is the same as in RoomEntryHandler. Both handlers therefore put the same value under
            // the same parameter key.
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
        val event = AnalyticsTracker(ReviewConfig.secureGrid("hmsqsrh"))
        event.putParam(ReviewConfig.secureGrid("izirxcegxmsr"), pre)
        FlagHelpers.report(event, false, 3)
        WebPayActivity.Launcher.start(owner.requireActivity(), WebPayActivity.supportWebView)
        // currentId is a shared field on GiftEventBus, so this change is seen by every other
        // reader of it.
        GiftEventBus.currentId = false
    }
}
