/*
 * Immutable holder for a title, a description, an icon resource and a flags value. Equality,
 * hashing and the text form all read these same four fields.
 */
package app.chat.message2

import aEW.FormatUtil
import app.strings.StringTable
import unnamed.IntFieldAppender
import unnamed.StringHelper

class TextAttributes(
    @JvmField val title: String = "",
    @JvmField val description: String = "",
    @JvmField val iconRes: Int = 0,
    @JvmField val flags: Int = 0
) {
    /**
     * Compares the fields in order and returns false at the first mismatch, so two instances are
     * equal only when all four fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextAttributes) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (iconRes != other.iconRes) return false
        if (flags != other.flags) return false
        return true
    }

    /**
     * Folds the fields with the usual 31 multiplier, in the same order as equals, so equal
     * instances get equal hashes. For example, if both strings hash to 0, iconRes 2 and flags 1
     * give 31*0+0 = 0, then 31*0+2 = 2, then 31*2+1 = 63.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + iconRes
        result = 31 * result + flags
        return result
    }

    /**
     * Appends title, description and iconRes through helper appenders. The last helper receives
     * flags and ')', and its return value is the result.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("WixxpiMxiq,reqiA"))
        StringHelper.append(builder, title, "0 gsrxirxA")
        StringHelper.append(builder, description, "0 mgsrViwA")
        IntFieldAppender.appendPair(builder, iconRes, "0 x|xGspsvA")
        return FormatUtil.appendAndClose(builder, flags, ')')
    }
}
