/*
 * Opens the item's non-blank slRankDeeplink when clicked and then records an analytics event
 * carrying a page value built by rotating characters in place; null or blank links neither open
 * nor track.
 */
package app.chat7

import analytics.AnalyticsTracker
import android.view.View
import app.guide.ChatLinkOpener
import app.strings.StringDecoder
import com.syradex.lite.vibe.app.lib_commons.model.GiftActivityInfo
import analytics.AnalyticsTracker as AnalyticsEvent

internal class SlRankDeeplinkTracker(
    private val info: GiftActivityInfo,
    private val db: GiftPanelFragment,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        info.slRankDeeplink?.takeIf { it.isNotBlank() }?.let { link ->
            ChatLinkOpener.instance.open(db.getContext(), link)

            // Decodes the literal by rotating printable ASCII characters
            val chars = CharArray(5)
            for (i in 0 until 5) {
                var code = "gpmgo"[i].code
                // Characters outside 33 to 127 pass through as they are.
                if (code <= 127 && code >= 33) {
                    // Subtracting 37 and wrapping mod 94 moves each code back 4 places within
                    // 33..126, e.g. 35 becomes 35-37=-2, then -2+94=92, then 92+33=125.
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            val page = String(chars)
            val event = AnalyticsEvent(StringDecoder.decode("vssqcWPcveromrk"))
            event.put(StringDecoder.decode("izirxcegxmsr"), page)
            AnalyticsTracker.instance.track(event, false, 3)
        }
    }
}
