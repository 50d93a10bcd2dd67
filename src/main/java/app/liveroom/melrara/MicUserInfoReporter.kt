/*
 * Opens the mic user fragment for one mic user, using the presenter's host as the fragment manager
 * and the view model's room title, then reports a follow stat whose label is decoded on each call.
 */
package app.liveroom.melrara

import app.live.ui5.PartyMicPresenter
import app.flags2.StatsReporter
import app.live.mic.MicUserFragment
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import kotlin.jvm.internal.Lambda

class MicUserInfoReporter(val host: PartyMicPresenter) : Lambda<Unit>(1), Function1<LiveMicUserInfo, Unit> {
    override fun invoke(micUserInfo: LiveMicUserInfo) {
        val defaultIndex = MicUserFragment.DEFAULT_INDEX
        val fragmentManager = host.host
        MicUserFragment.MicUserFragmentLauncher.show(
            fragmentManager,
            host.viewModel.getRoomTitle(),
            micUserInfo
        )
        // The stat is sent only after the fragment launcher returns, so the report follows the
        // show request.
        StatsReporter.reportFollow(String(decodeChars("gpmgo")))
    }

    // Rotates each printable ASCII character to recover the stored text.
    private fun decodeChars(encoded: String): CharArray {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Codes outside 33..127 are copied unchanged, so spaces and non-ASCII text pass
            // through as they are.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the dividend's sign, so for example 33 becomes -4, wraps to 90,
                // and ends as 123.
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
