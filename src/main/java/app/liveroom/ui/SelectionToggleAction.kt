/*
 * Toggles the view model's selected mic between this item and null.
 */
package app.liveroom.ui

import app.bag3.LiveRoomViewModel3
import app.live.model2.LiveModeItem

class SelectionToggleAction(
    private val state: LiveRoomViewModel3,
    private val item: LiveModeItem?,
) : () -> Unit {
    override fun invoke() {
        // Compared with equals, so clicking an item equal to the current selection clears it, and
        // clicking any other item replaces it.
        if (state.selectedMic.value == item) {
            state.selectedMic.value = null
        } else {
            state.selectedMic.value = item
        }
    }
}
