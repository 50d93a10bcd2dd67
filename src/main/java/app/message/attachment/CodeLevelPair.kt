/*
 * Attachment value with an optional code, an optional title and a level that defaults to -1.
 * Equality and hashing both use all three fields, so equal instances hash alike. toString builds
 * its text through helper appenders.
 */
package app.message.attachment

import app.strings.StringTable.ReviewConfig
import FormatUtil.MessageBuilder2
import unnamed.ImageProxyHelper

class CodeLevelPair(
    val code: String? = null,
    val title: String? = null,
    val level: Int = -1
) : MessageAttachment() {
    
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            // Class is final, so only CodeLevelPair instances reach the field checks, and the
            // first differing field returns false.
            other !is CodeLevelPair -> return false
            code != other.code -> return false
            title != other.title -> return false
            level != other.level -> return false
            else -> return true
        }
    }
    
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        // For example, a null code and title with level 5 give 0, then 31·0+0=0, then 31·0+5=5.
        result = 31 * result + level
        return result
    }
    
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("Wytiv[mrEgxmsrHexe,erglsvYmhA"))
        ImageProxyHelper.appendPair(builder, code, "0 pmziMhA")
        ImageProxyHelper.appendPair(builder, title, "0 vi{evhGsmrwA")
        return MessageBuilder2.appendInt(builder, level, ')')
    }
}
