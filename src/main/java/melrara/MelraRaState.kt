/*
 * Holds a MelraRaInfo snapshot with a tag and a timestamp as an immutable value. Equality and hash
 * cover all three fields, and isBusy derives a flag from the info's status without taking part in
 * equals.
 */
package melrara

import com.syradex.lite.vibe.app.data.model.melrara.MelraRaInfo
import strings.TextDecoder

/**
 * Immutable in-memory Pick Me state.
 */
class MelraRaState
	(
	val melraRaInfo: MelraRaInfo? = null,

	val tag: String = "",

	val timestamp: Long = 0
	)
{
    // A null melraRaInfo equals only another null, so an empty state differs from any populated
    // one even when the tag and timestamp match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelraRaState) return false

        if (melraRaInfo != other.melraRaInfo) return false
        if (tag != other.tag) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = melraRaInfo?.hashCode() ?: 0
        result = 31 * result + tag.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(TextDecoder.decode("TmgoQiWxexywGlerki,mrjsA")).append(melraRaInfo)
        append(TextDecoder.decode("0 qwkA")).append(tag)
        append(TextDecoder.decode("0 ythexiExA")).append(timestamp).append(')')
    }

    // False when melraRaInfo is null; true only for the processing and result statuses.
    val isBusy: Boolean
        get() = melraRaInfo?.status == MelraRaStatus.PICK_ME_STATUS_PROCESSING
                || melraRaInfo?.status == MelraRaStatus.PICK_ME_STATUS_RESULT

}
