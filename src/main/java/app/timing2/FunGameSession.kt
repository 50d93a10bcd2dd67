/*
 * Holds one fun-game session as an immutable value: type, title, status, start and end times, and
 * an optional MatchResult. Equality and hashing cover all six fields, so two sessions built from
 * the same values compare equal and can serve as map keys or be deduplicated. toString builds its
 * field labels by calling TextDecoder.decode each time it runs.
 */
package app.timing2

import app.publish.FunGamePlayStatus
import app.publish.FunGamePlayType
import app.publish.MatchResult
import strings.TextDecoder

/**
 * Fun game session model.
 *
 * @property gameType selected game type.
 * @property title session display title.
 * @property status session status.
 * @property startTime session start time.
 * @property endTime session end time.
 * @property extra optional extra attached payload.
 */
class FunGameSession(
    val gameType: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE,
    val title: String = "",
    val status: FunGamePlayStatus = FunGamePlayStatus.FUN_GAME_PLAY_STATUS_NONE,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val extra: MatchResult? = null
)
{
    /**
     * Compares every constructor field in declaration order and stops at the first mismatch; extra
     * is compared with its own equals, and two null extras count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunGameSession) return false

        if (gameType != other.gameType) return false
        if (title != other.title) return false
        if (status != other.status) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (extra != other.extra) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gameType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        // A null extra contributes 0, so a session without a payload still hashes in line with
        // equals.
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append(TextDecoder.decode("Rsxmj}JyrKeqiWxexywJps{,tpe}X}tiA")).append(gameType)
        append(TextDecoder.decode("0 vssqGeppMhA")).append(title)
        append(TextDecoder.decode("0 wxexywA")).append(status)
        append(TextDecoder.decode("0 mrzmxivA")).append(startTime)
        append(TextDecoder.decode("0 mrzmxiiA")).append(endTime)
        append(TextDecoder.decode("0 viwypxA")).append(extra).append(')')
    }
}
