/*
 * Value type for one call participant: equality and hashing cover user, extraInfo and active in
 * that order, and toString writes each field after its own decoded label.
 */
package app.call.model

import builders.BooleanFieldCloser
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.CallUser
import strings.StringCodec

/**
 * Holds call participant information.
 */
class CallParticipant(
    /** Call user info. */
    val user: CallUser,
    /** Call extra info. */
    val extraInfo: CallExtraInfo,
    /** Whether is active. */
    val active: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallParticipant) return false
        if (user != other.user) return false
        if (extraInfo != other.extraInfo) return false
        if (active != other.active) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold: each step multiplies the running result by 31 before adding
        // the next field's hash, so the order of fields affects the value.
        var result = user.hashCode()
        result = 31 * result + extraInfo.hashCode()
        result = 31 * result + active.hashCode()
        return result
    }

    override fun toString(): String {
        // The active flag and the closing parenthesis are handed to BooleanFieldCloser after the
        // user and extraInfo text is appended.
        return BooleanFieldCloser.appendAndClose(
            StringBuilder().append(StringCodec.decodeString("GeppmrkIzirx,geppYwivA")).append(user)
                .append(StringCodec.decodeString("0 geppI|xveMrjsA")).append(extraInfo)
                .append(StringCodec.decodeString("0 mwGsqmrkA")),
            active,
            ')'
        )
    }
}
