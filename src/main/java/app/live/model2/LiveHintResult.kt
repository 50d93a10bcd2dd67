/*
 * Gson model of a live hint result; hasWonHint is true only when some wonHints entry has an anchor
 * uid equal to UserRepository's uid.
 */
package app.live.model2

import app.user.UserRepository
import com.google.gson.annotations.SerializedName

data class LiveHintResult(
    @SerializedName("live_id")  val liveId: String? = null,
    @SerializedName("uid")      val uid: String? = null,
    @SerializedName("coins")    val coins: Long = 0,
    @SerializedName("won_hint_msg")  val wonHintMsg: String? = null,
    @SerializedName("won_hints") val wonHints: List<AnchorShowStat>? = null,
) {
    val hasWonHint: Boolean
        get() {
            // A null or empty list returns false without asking UserRepository.
            if (wonHints.isNullOrEmpty()) return false
            // The uid is read on every access and never cached.
            val currentUid = UserRepository.getUid()
            return wonHints.any { it.getAnchorUid() == currentUid }
        }
}
