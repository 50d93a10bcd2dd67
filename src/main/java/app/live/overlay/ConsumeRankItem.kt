/*
 * Holds one row of a coin-spending rank. It has a hand-written hashCode and toString, while
 * equality comes from the data class over all seven properties.
 */
package app.live.overlay

import cipher.StringDecoder
import outlined.IntAppender
import outlined.TextAppender
import tostring.BooleanAppender

// ── Data classes ──────────────────────────────────────────────────────────

data class ConsumeRankItem(
    val anonymous: Boolean,
    val rank: Int,
    val coins: Int,
    val nickname: String,
    val avatarUrl: String?,
    val frameUrl: String?,
    val userId: String?
) {
    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 in the order nickname, rank, coins, anonymous, using
        // 1231 for true and 1237 for false as Boolean.hashCode does. Int overflow simply wraps.
        val base = (((nickname.hashCode() * 31 + rank) * 31 + coins) * 31 + (if (anonymous) 1231 else 1237)) * 31
        // Each nullable field contributes 0 when null, in the order avatarUrl, frameUrl, userId.
        val withAvatar = (base + (avatarUrl?.hashCode() ?: 0)) * 31
        val withFrame = (withAvatar + (frameUrl?.hashCode() ?: 0)) * 31
        return withFrame + (userId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Labels are passed in encoded form. The text is completed by the final call, which
        // receives the builder, userId and ')' and whose result is returned.
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("VssqGsrwyqiGsmrwVeroQship,ymhA"))
        TextAppender.appendText(builder, nickname, "0 pizipA")
        IntAppender.appendInt(builder, rank, "0 hmwtpe}PizipXlviwlsphA")
        IntAppender.appendInt(builder, coins, "0 mwErglsvA")
        BooleanAppender.appendBoolean(builder, anonymous, "0 ezexevYvpA")
        TextAppender.appendText(builder, avatarUrl, "0 ezexevFs|YvpA")
        TextAppender.appendText(builder, frameUrl, "0 ezexevFs|X}tiA")
        return androidx.appcompat.view.menu.al_2.al(builder, userId, ')')
    }
}
