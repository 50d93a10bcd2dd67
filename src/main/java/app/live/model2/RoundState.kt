/*
 * Wraps whether a round exists and, if so, its RoundRewardBox, then derives open and active flags,
 * a three-way status, two counters and a text label. Every derived property is a getter, so each
 * read reflects the current hasRound and round. The label joins a string resource, two characters
 * built by a shift loop and the round's reward, or 0 when there is no round.
 */
package app.live.model2

import app.strings.StringTable
import chars.CharArrays
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.R
import format.BooleanFieldAppender
import app.activity.AppResources

class RoundState {
    @SerializedName("has_round")
    var hasRound: Boolean = false

    @SerializedName("round")
    var round: RoundRewardBox? = null

    /**
     * A null round makes the comparison with 0 false, so both flags are false when no round is
     * present.
     */
    val isRoundOpen: Boolean
        get() = round?.boxType == 0

    val isRoundActive: Boolean
        get() = round?.boxType == 1

    /**
     * 0 means no round. 2 means the target and ac durations are equal, such as 60 and 60.
     * Otherwise the status is 1, such as 60 and 45. With hasRound true but round null, both
     * durations fall back to 0, so the status is 2.
     */
    val roundStatus: Int
        get() = when {
            !hasRound -> 0
            (round?.targetDuration ?: 0) - (round?.acDuration ?: 0) == 0 -> 2
            else -> 1
        }

    val roundNumber: Int
        get() = round?.targetDuration ?: 0

    val roundTotal: Int
        get() = round?.acDuration ?: 0

    val roundLabel: String
        get() = buildString {
            append(AppResources.getStringById(R.string.ncy))
            // Shift-decode the two obfuscated characters; those outside 33..127 stay as they are
            val chars = CharArray(2)
            for (index in 0 until 2) {
                var code = " /"[index].code
                if (code <= 127 && code >= 33) {
                    var shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    // Adding 33 moves the value back above the lower bound that the range check
                    // admitted.
                    code = shifted + 33
                }
                chars[index] = code.toChar()
            }
            CharArrays.appendTo(chars, this)
            // A missing round appends 0, so the label always ends in a number.
            append(round?.reward ?: 0)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundState) return false
        if (this.hasRound != other.hasRound) return false
        if (this.round != other.round) return false
        return true
    }

    /**
     * hasRound's hash comes first and is then scaled by 31 before the round's hash, or 0, is
     * added.
     */
    override fun hashCode(): Int {
        var result = hasRound.hashCode()
        result = 31 * result + (round?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringTable.decode("VssqKiqFs|Mrjs,lewKiqFs|A"))
            BooleanFieldAppender.appendBoolean(this, hasRound, "0 vsyrhKiqFs|A")
            append(round)
            append(')')
        }
    }
}
