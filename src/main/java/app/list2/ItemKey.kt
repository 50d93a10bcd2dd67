/*
 * Value key of index, label and enabled flag. equals compares all three fields, and hashCode mixes
 * the same fields, so equal keys hash alike. toString writes all three through shared appender
 * helpers.
 */
package app.list2

import app.room.query.LogWriter
import app.strings.ReviewConfig
import unnamed.HashCodes
import unnamed.IntFieldAppender
import unnamed.StringFieldAppender

class ItemKey(
    val index: Int,
    val label: String,
    val enabled: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ItemKey -> false
            this.index != other.index -> false
            this.label != other.label -> false
            this.enabled != other.enabled -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        val result = index * 31
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false. The
        // index is multiplied by 31 before HashCodes.combine folds in the label.
        return HashCodes.combine(label, result, 31) + if (enabled) 1231 else 1237
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("[vetXef,gexiksv}A"))
        IntFieldAppender.append(builder, index, "0 reqiA")
        StringFieldAppender.append(builder, label, "0 mwWipigxA")
        // appendBooleanAndClose writes the enabled value and then the ')' passed as the closing
        // character.
        return LogWriter.appendBooleanAndClose(builder, enabled, ')')
    }
}
