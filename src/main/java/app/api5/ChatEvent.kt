/*
 * Defines a closed set of chat events, each carrying a ChatScreenType, and two of them also carry
 * a string id. Each subclass writes value semantics by hand. equals checks the exact subclass and
 * then compares fields, and hashCode mixes those same fields. toString builds a label, appends the
 * fields and ends with a closing parenthesis. The label comes either from ReviewConfig.decode on a
 * literal or from a per-character loop that rewrites a literal and appends the result through
 * CharArrayAppender.
 */
package app.api5

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType
import unnamed.BuilderParts

sealed class ChatEvent {
    /**
     * Every subclass overrides this, so code holding any ChatEvent can read the screen type
     * without first checking which event it is.
     */
    abstract val screenType: ChatScreenType

    /**
     * Equal only to another ChatEventNamed with the same id and screen type. A ChatEventRemoved
     * with identical fields is a different class and compares unequal.
     */
    class ChatEventNamed(
        val id: String,
        override val screenType: ChatScreenType
    ) : ChatEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatEventNamed) return false

            if (id != other.id) return false
            if (screenType != other.screenType) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the 31-multiplier mix over exactly the fields that equals compares, so equal
            // instances share a hash. For example, an id hash of 5 and a screen hash of 2 give
            // 31*5+2 = 157.
            var result = id.hashCode()
            result = 31 * result + screenType.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(ReviewConfig.decode("Wls{YwivMrjsHixempGlex,xevkixYmhA"))
            // BuilderParts.appendField receives the builder, the id and a second literal. The
            // screen type and the closing parenthesis are appended after it returns.
            BuilderParts.appendField(builder, id, "0 x}tiA")
            return builder.append(screenType).append(')').toString()
        }
    }

    /**
     * Has the same fields and contract as ChatEventNamed but is a separate class, so the two never
     * compare equal even when id and screen type match.
     */
    class ChatEventRemoved(
        val id: String,
        override val screenType: ChatScreenType
    ) : ChatEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatEventRemoved) return false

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
            builder.append(ReviewConfig.decode("Wls{YwivMrjsHixempQiwweki,xevkixYmhA"))
            BuilderParts.appendField(builder, id, "0 x}tiA")
            return builder.append(screenType).append(')').toString()
        }
    }

    /**
     * Carries only the screen type, so any two ChatEventDetail instances for the same screen type
     * are equal and hash alike.
     */
    class ChatEventDetail(
        override val screenType: ChatScreenType
    ) : ChatEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatEventDetail) return false

            if (screenType != other.screenType) return false

            return true
        }

        override fun hashCode(): Int {
            return screenType.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
            // The array length must equal the literal's length. A shorter array would throw on
            // chars[i], and a longer one would leave trailing NUL characters in the label.
            val chars = CharArray(20)
            for (i in 0 until 20) {
                var c = "FegoTviwwIzirx,x}tiA"[i].code
                // shift printable ASCII within the 33..126 range
                if (c <= 127 && c >= 33) {
                    // Codes outside 33..127 are copied unchanged. Inside that range, a negative
                    // helper result is wrapped by adding 94: a result of -3 becomes 91 and is
                    // stored as code 124.
                    var shifted = DB.hW(c, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            // CharArrayAppender.append writes the rebuilt label into builder before the screen
            // type is added.
            CharArrayAppender.append(chars, builder)
            return builder.append(screenType).append(')').toString()
        }
    }

    /**
     * Follows the same shape as ChatEventDetail: equality and hash depend only on screenType and
     * the exact subclass.
     */
    class ChatEventFlow(
        override val screenType: ChatScreenType
    ) : ChatEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatEventFlow) return false

            if (screenType != other.screenType) return false

            return true
        }

        override fun hashCode(): Int {
            return screenType.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
            val chars = CharArray(17)
            for (i in 0 until 17) {
                var c = "FpsgoihYwiv,x}tiA"[i].code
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

    class ChatEventScreen(
        override val screenType: ChatScreenType
    ) : ChatEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatEventScreen) return false

            if (screenType != other.screenType) return false

            return true
        }

        override fun hashCode(): Int {
            return screenType.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
            val chars = CharArray(18)
            for (i in 0 until 18) {
                var c = "VitsvxihYwiv,x}tiA"[i].code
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
}
