/*
 * Immutable key grouping a session id with an optional pay token and provider state. equals and
 * hashCode both use all three fields, so two keys with the same values match in sets and maps.
 * toString joins encoded labels with the field values.
 */
package app.avatar2

import anchor.recall.ShowContentState
import app.strings.ReviewConfig

class PayOrderKey(
    val sessionId: String,
    val payToken: String?,
    val provider: ShowContentState?
) {

    override fun toString(): String {
        return buildString {
            append(ReviewConfig.decodeString("TmgxyviWgsviHexe,mqkYvpA"))
            append(sessionId).append(ReviewConfig.decodeString("0 mxiqMhA"))
            append(payToken).append(ReviewConfig.decodeString("0 viwypxA"))
            append(provider)
            append(")")
        }
    }

    /**
     * Keys are equal only when all three fields match. A null payToken or provider matches only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayOrderKey) return false
        if (sessionId != other.sessionId) return false
        if (payToken != other.payToken) return false
        if (provider != other.provider) return false

        return true
    }

    /**
     * Folds the fields together with multiplier 31, and a null field adds 0. This keeps the hash
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = result * 31 + (payToken?.hashCode() ?: 0)
        result = result * 31 + (provider?.hashCode() ?: 0)
        return result
    }
}
