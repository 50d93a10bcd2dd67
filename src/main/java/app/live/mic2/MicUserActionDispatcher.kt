/*
 * Handles taps on a mic seat entry. It blocks repeat clicks for 800 ms, then picks one of three
 * owner.micCallback actions from the user's micStatus, decoding each compared constant with
 * shiftDecode.
 */
package app.live.mic2

import android.view.View
import androidx.appcompat.widget.N1_2
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import app.activity.ClickUtils

class MicUserActionDispatcher(
    val owner: RoomMicPanel,
) : Function2<View, LiveMicUserInfo, Unit> {
    override fun invoke(view: View, info: LiveMicUserInfo) {
        ClickUtils.disableClickTemporarily(800L, view)
        // A null micStatus does nothing, and so does a status that matches none of the three
        // branches.
        val status = info.micStatus ?: return
        // The hash picks a branch, and the callback runs only if the N1_2.fg check on the decoded
        // constant also passes.
        when (status.hashCode()) {
            110124231 -> {
                if (N1_2.fg(shiftDecode("xeoir"), status)) {
                    owner.micCallback.showUserMenu(info)
                }
            }
            96634189 -> {
                if (N1_2.fg(shiftDecode("iqtx}"), status)) {
                    owner.micCallback.showMicDialog(info)
                }
            }
            3327275 -> {
                if (N1_2.fg(shiftDecode("psgo"), status)) {
                    owner.micCallback.showConfirmDialog(info)
                }
            }
        }
    }

    // Rotates each printable ASCII character within the 33..126 range.
    private fun shiftDecode(encoded: String): CharArray {
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            // Characters outside the range are copied unchanged.
            if (code <= 127 && code >= 33) {
                // Example: '!' (33) becomes -4, which % 94 leaves at -4. Adding 94 gives 90, and
                // adding 33 gives 123, '{'.
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        // It returns a CharArray, not a String.
        return chars
    }
}
