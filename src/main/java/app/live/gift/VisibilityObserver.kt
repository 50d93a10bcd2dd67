/*
 * Takes each rank banner update and applies it to LiveEntryPresenter's stored room, count, link
 * and entry visibility.
 */
package app.live.gift

import android.view.View
import app.live.model2.RankBanner

private class VisibilityObserver(private val owner: LiveEntryPresenter) :
    (RankBanner?) -> Unit {
    override fun invoke(banner: RankBanner?) {
        owner.currentRoom = banner
        if (banner == null) owner.entryLayout!!.visibility = View.GONE
        else {
            owner.updateCount(banner.rank)
            owner.entryUrl = banner.deeplink
            // A non-null banner still keeps the entry hidden while the presenter's hidden flag is
            // set.
            if (owner.hidden) {
                owner.entryLayout!!.visibility = View.GONE
            } else {
                owner.entryLayout!!.visibility = View.VISIBLE
            }
        }
    }
}
