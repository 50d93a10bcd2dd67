/*
 * Describes a closed set of chat navigation targets, each exposing a ChatScreenType, with equals,
 * hashCode and toString written by hand per subclass. ChatRouteLiveDialog is tied to the
 * LiveDialog screen type when constructed, while ChatRouteById pairs any screen type with a string
 * id.
 */
package app.api5

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType
import unnamed.BuilderParts

sealed class ChatRoute {
    abstract val screenType: ChatScreenType

    /**
     * The constructor accepts only ChatScreenType.LiveDialog, but the property is widened to
     * ChatScreenType so it satisfies the abstract member. Callers reading it see only the wider
     * type.
     */
    class ChatRouteLiveDialog(
        screenType: ChatScreenType.LiveDialog
    ) : ChatRoute() {
        override val screenType: ChatScreenType = screenType

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatRouteLiveDialog) return false

            // Equality rests on the stored screen type alone, so two routes built from equal
            // LiveDialog values are equal.
            if (screenType != other.screenType) return false

            return true
        }

        override fun hashCode(): Int {
            return screenType.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
            // The value 22 equals the literal's length. Keep them in step, or the loop throws or
            // leaves NUL characters.
            val chars = CharArray(22)
            for (i in 0 until 22) {
                var c = "YthexiYwivWxexyw,x}tiA"[i].code
                // shift printable ASCII within the 33..126 range
                if (c <= 127 && c >= 33) {
                    var shifted = DB.hW(c, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            CharArrayAppender.append(chars, builder)
            return builder.append(screenType).append(')').toString()
        }
    }

    class ChatRouteById(
        val id: String,
        override val screenType: ChatScreenType
    ) : ChatRoute() {
        /**
         * Equal only when both id and screen type match. hashCode computes
         * 31*id.hashCode()+screenType.hashCode(), which keeps it consistent with this check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatRouteById) return false

            if (id != other.id) return false
            if (screenType != other.screenType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + screenType.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            // The label literal is decoded by ReviewConfig. The id is then added through
            // BuilderParts.appendField together with a second literal, before the screen type.
            builder.append(ReviewConfig.decode("WxevxGlex,ymhA"))
            BuilderParts.appendField(builder, id, "0 x}tiA")
            return builder.append(screenType).append(')').toString()
        }
    }
}
