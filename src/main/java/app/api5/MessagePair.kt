/*
 * Holds an optional IM message together with an optional message it replies to, and compares the
 * pair by value.
 */
package app.api5

import app.strings.ReviewConfig
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Both fields default to null, so MessagePair() equals any other instance with two nulls and
 * hashes to 0.
 */
class MessagePair(
    val message: IMMessage? = null,
    val replyTo: IMMessage? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagePair) return false

        if (message != other.message) return false
        if (replyTo != other.replyTo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (replyTo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // String concatenation prints a null field as the text null instead of failing.
        return ReviewConfig.decode("YthexiQwkTeripIzirx,wirhQwkA") + message + ReviewConfig.decode("0 ythexiQwkA") + replyTo + ")"
    }
}
