/*
 * Shows the live mic fragment for one mic user through the presenter's fragment manager and room
 * title, then records a page view stat with a decoded label.
 */
package app.liveroom.melrara

import app.flags2.StatsReporter
import app.live.ui5.PartyMicPresenter
import app.live.ui3.LiveMicFragment
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import kotlin.jvm.internal.Lambda

class MicUserInfoUpdater(val host: PartyMicPresenter) : Lambda<Unit>(1), Function1<LiveMicUserInfo, Unit> {
    override fun invoke(micUserInfo: LiveMicUserInfo) {
        val launcher = LiveMicFragment.Launcher
        val fragmentManager = host.host
        launcher.show(
            fragmentManager,
            host.viewModel.getRoomTitle(),
            micUserInfo
        )
        // The label is decoded again on every invocation, because nothing caches the result.
        StatsReporter.reportPageView(String(decodeChars("gpmgo")))
    }

    // Rotates each printable ASCII character to recover the stored text.
    private fun decodeChars(encoded: String): CharArray {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Characters below 33 or above 127 skip the shift.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // The shift subtracts 37 modulo 94, so code 34 gives -3, then 91, then 124.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return chars
    }
}
