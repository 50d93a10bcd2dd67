/*
 * Immutable label-and-flag pair whose text form joins a decoded prefix, the label and the flag,
 * closed with ')'.
 */
package app.bridge5

import app.room.query.BoolFormatter
import app.strings.StringTable.ReviewConfig
import unnamed.FieldAppender

/**
 * 键值标志类
 */
data class KeyFlag(
    val label: String,
    val enabled: Boolean
) {

    /**
     * Equality and hashCode still come from both fields; only the text form is overridden.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("RsxmjmgexmsrViwypx,x}tiA"))
        FieldAppender.appendField(builder, label, "0 viwypxA")
        return BoolFormatter.appendAndClose(builder, enabled, ')')
    }
}
