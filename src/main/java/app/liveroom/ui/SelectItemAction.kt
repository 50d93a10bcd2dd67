/*
 * Forwards a row click to the view model's tab selection.
 */
package app.liveroom.ui

import app.bag3.LiveRoomViewModel3

class SelectItemAction(
    private val state: LiveRoomViewModel3,
    private val item: RoomModeOption?,
) : () -> Unit {
    override fun invoke() {
        // item may be null, and it is passed to selectTab unchanged.
        state.selectTab(item)
    }
}
