/*
 * A click handler that opens SUPER_WIN_ROOM_RULE_URL through the LiveWebDialog service and then
 * records an analytics event. Both steps happen only while the fragment's activity is alive.
 */
package app.dialog6

import android.view.View
import app.audit.LiveWebDialog
import app.fragment.DeviceUtils
import text.MessageBuilder2
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.SUPER_WIN_ROOM_RULE_URL

class RulesClickAction(private val fragment: SuperWinFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!DeviceUtils.isActivityDestroyed(fragment.activity)) {
            // Throws IllegalStateException when RalraTia resolves no LiveWebDialog, so the event
            // below is recorded only after the page was opened.
            val service = RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog::class.java)
                ?: throw IllegalStateException(
                    MessageBuilder2.buildClassMessage("Riih mqtp ", StringBuilder(), LiveWebDialog::class.java, " mrxivjegi")
                )
            service.openUrl(fragment.requireActivity(), SUPER_WIN_ROOM_RULE_URL)

            // Uses this class's own decodeKey, the same rotation as in the dialogs, rather than
            // ReviewConfig.decodeString.
            fragment.trackEvent(decodeKey("gpmgocvypi"))
        }
    }

    // Undoes the character rotation applied to the stored keys (printable ASCII 33..127 only).
    private fun decodeKey(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
