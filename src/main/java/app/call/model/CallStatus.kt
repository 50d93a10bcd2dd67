/*
 * Immutable status record with value equality over code, detail and message; hashCode and toString
 * pass parts of their work to shared helpers.
 */
package app.call.model

import androidx.appcompat.view.menu.al_2
import strings.StringCodec
import unnamed.HashCodes
import unnamed.IntFieldAppender
import unnamed.StringFieldAppender

/**
 * Holds call status information.
 */
class CallStatus(
    /** Status code. */
    val code: Int,
    /** Status detail. */
    val detail: String,
    /** Status message. */
    val message: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallStatus) return false
        if (code != other.code) return false
        if (detail != other.detail) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: code 2 gives 62 here, which HashCodes.combine mixes with detail before
        // message's hash is added, so all three fields that equals compares feed the hash.
        val result = code * 31
        val combined = HashCodes.combine(detail, result, 31)
        return message.hashCode() + combined
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decodeString("JerwPizipYthexiIzirx,qiqfivPizipA"))
        IntFieldAppender.append(builder, code, "0 qiqfivPizipMgsrA")
        StringFieldAppender.append(builder, detail, "0 pmziMhA")
        return al_2.al(builder, message, ')')
    }
}
