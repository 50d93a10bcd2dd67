/*
 * On a request failure, hides the fragment's list and shows its empty-state text, skipping both
 * when the binding is null.
 */
package app.room.mic

import app.result.FailureInfo
import app.ext.gone
import app.ext.visible

class ViewResetCallback(private val room: RoomMicFragment) : (FailureInfo) -> Unit {
    override fun invoke(it: FailureInfo) {
        room.binding?.recyclerList.gone()
        room.binding?.textEmpty.visible()
    }
}
