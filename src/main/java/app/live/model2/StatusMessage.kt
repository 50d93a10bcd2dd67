/*
 * Pairs an enabled flag with an optional message, both fixed at construction. equals and hashCode
 * use both fields, so two instances with the same flag and message compare equal and hash alike.
 * toString writes them on one labelled line.
 */
package app.live.model2

import app.strings.StringTable
import format.BooleanFieldAppender

class StatusMessage(
    val enabled: Boolean,
    val message: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusMessage) return false
        if (this.enabled != other.enabled) return false
        if (this.message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("VssqQyxiWsyrh,qyxiWsyrhA"))
        BooleanFieldAppender.appendBoolean(builder, enabled, "0 jvsqA")
        return androidx.appcompat.view.menu.al_2.al(builder, message, ')')
    }
}
