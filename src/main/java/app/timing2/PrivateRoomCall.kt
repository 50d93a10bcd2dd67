/*
 * Pairs an optional PrivateRoomCallInfo with the time the call started, as an immutable value
 * whose equality and hash use both fields.
 */
package app.timing2

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import strings.TextDecoder

/**
 * In-memory current call model.
 *
 * @property callInfo call payload.
 * @property startedAt call start timestamp.
 */
class PrivateRoomCall(
    val callInfo: PrivateRoomCallInfo? = null,
    val startedAt: Long = 0L
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivateRoomCall) return false

        if (callInfo != other.callInfo) return false
        if (startedAt != other.startedAt) return false

        return true
    }

    override fun hashCode(): Int {
        // With no call info the seed is 0; for example, startedAt 5 then gives 31 * 0 + 5 = 5.
        var result = callInfo?.hashCode() ?: 0
        result = 31 * result + startedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append(TextDecoder.decode("TvmzexiVssqGepp,geppMrjsA")).append(callInfo)
            .append(TextDecoder.decode("0 xwQwA")).append(startedAt).append(')').toString()
    }
}
