/*
 * Value record for a channel event with a type, three optional strings and a required description;
 * equals, hashCode and toString all visit the fields in the same order.
 */
package app.call.model

import androidx.appcompat.view.menu.al_2
import app.bootstrap2.CallCancelReason
import strings.StringCodec
import unnamed.StringFieldAppender

/**
 * Holds event information.
 */
class ChannelEvent(
    /** Event type. */
    val type: CallCancelReason,
    /** Event name. */
    val name: String?,
    /** Event value. */
    val value: String?,
    /** Event label. */
    val label: String?,
    /** Event description. */
    val description: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelEvent) return false
        // type is compared by reference rather than with equals, while every other field uses
        // structural equality.
        if (type !== other.type) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (label != other.label) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Each null among name, value and label contributes 0 before the next multiply by 31,
        // which matches equals, where two nulls compare equal.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decodeString("GeppQwkIzirx,stivexmsrA"))
        builder.append(type)
        builder.append(StringCodec.decodeString("0 xevkixYmhA"))
        // Nullable name, value and label go straight to StringFieldAppender with no null check
        // here.
        StringFieldAppender.append(builder, name, "0 glerripMhA")
        StringFieldAppender.append(builder, value, "0 i|xA")
        StringFieldAppender.append(builder, label, "0 geppWgiriGshiA")
        return al_2.al(builder, description, ')')
    }
}
