/*
 * Holds a notification command with a text and two integer positions read from JSON. The setters
 * are private, so outside code can read the values but not assign them, while Gson writes the
 * backing fields directly.
 */
package app.live.cmd

import app.strings.ReviewConfig
import app.utils.MessageBuilder2
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import unnamed.IntAppender
import unnamed.StringAppender

class HighlightCmd : NotificationCmd() {
    @SerializedName("content")
    var content: String? = null
        private set

    @SerializedName("highlight_start")
    var highlightStart = 0
        private set

    @SerializedName("highlight_end")
    var highlightEnd = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightCmd) return false
        if (content != other.content) return false
        if (highlightStart != other.highlightStart) return false
        return highlightEnd == other.highlightEnd
    }

    override fun hashCode(): Int {
        // hashCode needs content to be set, because !! throws NullPointerException when the JSON
        // gave none; equals, by contrast, accepts a null content.
        var result = content!!.hashCode()
        result = 31 * result + highlightStart
        result = 31 * result + highlightEnd
        return result
    }

    override fun toString(): String {
        return java.lang.StringBuilder()
            .append(ReviewConfig.decodeString("ErglsvVeroFsrywGqh,gsrxirxA"))
            .also { StringAppender.appendString(it, content, "0 lmklpmklxWxevxA") }
            .also { IntAppender.appendInt(it, highlightStart, "0 lmklpmklxIrhA") }
            .let { MessageBuilder2.appendIntEnd(it, highlightEnd, ')') }
    }
}
