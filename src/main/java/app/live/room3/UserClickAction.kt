/*
 * Forwards a clicked rank item's uid to the owning fragment's openRoom; nothing else from the item
 * is used.
 */
package app.live.room3

import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo

class UserClickAction(private val fragment: HourRankFragment) : (RankItemInfo) -> Unit {
    override fun invoke(item: RankItemInfo) {
        val uid = item.uid
        fragment.openRoom(uid)
    }

}
