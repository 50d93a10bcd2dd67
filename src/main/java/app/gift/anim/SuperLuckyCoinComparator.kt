/*
 * Puts gifts that won super lucky ahead of those that did not and sorts each group by descending
 * coins; a null gift or info counts as 0 coins and as not winning.
 */
package app.gift.anim

import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import kotlin.jvm.internal.Lambda

object SuperLuckyCoinComparator : Lambda<Int>(2), Function2<StreamerGift?, StreamerGift?, Int> {
    override fun invoke(first: StreamerGift?, second: StreamerGift?): Int {
        val value = when {
            second?.isWinSuperLucky == true && first?.isWinSuperLucky != true -> 1
            first?.isWinSuperLucky == true && second?.isWinSuperLucky != true -> -1
            else -> (second?.giftInfo?.coins ?: 0) - (first?.giftInfo?.coins ?: 0)
        }
        return value
    }
}
