/*
 * A notification command carrying one bag property item, whose equality, hash and string form
 * depend only on that item.
 */
package app.live.cmd

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

class BagPropertyCmd : NotificationCmd() {
    @SerializedName("item")
    val item: BagPropertyItem? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BagPropertyCmd) return false
        if (this.item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        // A null item hashes to 0, which keeps hashCode consistent with equals, since two commands
        // with null items are equal.
        return this.item?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // 解码混淆字符串
        val chars = CharArray(29)
        // Each char code from 33 to 127 is replaced by DB.hW's result, raised by 94 when negative
        // and then offset by 33, while codes outside that range are copied unchanged.
        for (i in 0 until 29) {
            var code = "VijviwlTivwsrepJveqiGqh,hexeA"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        CharArrayAppender.append(chars, builder)
        builder.append(this.item)
        builder.append(')')
        return builder.toString()
    }
}
