/*
 * Sends a mic user update to one of three volume listener callbacks, chosen by the user's mic
 * status text. The status hash code picks a branch, and a second check against decoded text must
 * also pass before that branch's callback runs. A null status, or a status that matches no branch,
 * calls no listener.
 */
package app.liveroom.melrara

import app.live.ui5.PartyMicPresenter
import androidx.appcompat.widget.N1_2
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import kotlin.jvm.internal.Lambda

class MicUserInfoRouter(val host: PartyMicPresenter) : Lambda<Unit>(1), Function1<LiveMicUserInfo, Unit> {
    override fun invoke(micUserInfo: LiveMicUserInfo) {
        val micStatus = micUserInfo.micStatus ?: return
        // Distinct strings can share a hash code, so each branch repeats a check against its
        // decoded text before it acts.
        when (micStatus.hashCode()) {
            110124231 -> if (N1_2.fg(decodeChars("xeoir"), micStatus)) {
                host.volumeListener.onMicInfoChanged(micUserInfo)
            }
            96634189 -> if (N1_2.fg(decodeChars("iqtx}"), micStatus)) {
                host.volumeListener.onAdminAuditChanged(micUserInfo)
            }
            3327275 -> if (N1_2.fg(decodeChars("psgo"), micStatus)) {
                host.volumeListener.onAnchorChanged(micUserInfo)
            }
        }
    }

    // Rotates each printable ASCII character to recover the stored text.
    private fun decodeChars(encoded: String): CharArray {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Only codes from 33 to 127 are rotated, and any other character keeps its code.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Negative remainders are moved into 0..93; for example 40 - 37 = 3 stays 3 and
                // becomes 36.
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
