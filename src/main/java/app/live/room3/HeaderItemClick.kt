/*
 * Forwards a clicked header rank item to the owning fragment's onRankItemClick.
 */
package app.live.room3

import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo

class HeaderItemClick(val owner: HourRankFragment) : Function1<RankItemInfo, Unit> {
    override fun invoke(p1: RankItemInfo) {
        owner.onRankItemClick(p1)
    }
}
