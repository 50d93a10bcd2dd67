package app.live.cmd

import androidx.appcompat.widget.DB
import app.prompts.MiscHelpers
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

/**
 * Command with no fields of its own, so any two EmptyCmd instances compare equal.
 */
class EmptyCmd : NotificationCmd() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyCmd) return false
        if (null != null) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    /**
     * The 29-character table is remapped afresh on every call, then passed with "null)" to
     * MiscHelpers.concatChars.
     */
    override fun toString(): String {
        // printable characters (33..127) are remapped through DB.hW before joining
        val chars = CharArray(29)
        for (i in 0 until 29) {
            var c = "JviiGeppRsxmjmgexmsr,qiwwekiA"[i].code
            // Codes outside 33..127, such as a space, are copied through unchanged.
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
