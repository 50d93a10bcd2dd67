/*
 * Holds a possibly null list of won lucky gifts with a separately stored count.
 */
package app.call.model

import com.syradex.lite.vibe.app.lib_commons.model.LuckyGiftWon

data class LuckyGiftList(
    val gifts: List<LuckyGiftWon>?,
    val totalCount: Int
)
