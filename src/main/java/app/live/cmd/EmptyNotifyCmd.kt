package app.live.cmd

import androidx.appcompat.widget.DB
import app.prompts.MiscHelpers
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

/**
 * Command with no fields, so every EmptyNotifyCmd equals every other one.
 */
class EmptyNotifyCmd : NotificationCmd() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyNotifyCmd) return false
        if (null != null) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    /**
     * The 24-character table is remapped on each call and handed with "null)" to
     * MiscHelpers.concatChars.
     */
    override fun toString(): String {
        // printable characters (33..127) are remapped through DB.hW before joining
        val chars = CharArray(24)
        for (i in 0 until 24) {
            var c = "ErglsvI|xveFsrywGqh,qwkA"[i].code
            // Codes below 33 or above 127 are copied through unchanged.
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        return MiscHelpers.concatChars(chars, "null)")
    }
}
