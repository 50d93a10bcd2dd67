/*
 * Data callback for RoomTabFragment that stores the loaded room, restyles the buttons unless the
 * sheet is compact, and then builds the titles, pager and tab layout.
 */
package app.room.ui

import app.live.model2.RoomInfo2

class RoomDataObserver(private val owner: RoomTabFragment) : (RoomInfo2?) -> Unit {
    override fun invoke(data: RoomInfo2?) {
        val fragment = owner
        fragment.roomInfo = data
        if (!fragment.isCompact.value) {
            fragment.refreshButtons()
        }

        // A null result counts as 0 members, and titles must exist before setupPager, which reads
        // them.
        fragment.updateTabTitles(data?.memberCount ?: 0)
        fragment.setupPager()
        fragment.attachTabLayout()
    }
}
