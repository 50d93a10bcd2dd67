/*
 * Orders gifts by descending coins, with a null gift or info counting as 0: right 50 minus left 10
 * gives 40, so right sorts first.
 */
package app.gift.anim

import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import kotlin.jvm.internal.Lambda

object CoinDiffComparator : Lambda<Int>(2), Function2<StreamerGift?, StreamerGift?, Int> {
    override fun invoke(left: StreamerGift?, right: StreamerGift?): Int {
        return (right?.giftInfo?.coins ?: 0) - (left?.giftInfo?.coins ?: 0)
    }
}
