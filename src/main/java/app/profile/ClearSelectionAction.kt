/*
 * Deselects every item in ProfileEditFragment's content adapter and then redraws the whole list.
 */
package app.profile

import logging.Logger
import app.strings.ReviewConfig

class ClearSelectionAction(private val fragment: ProfileEditFragment) :
    Function0<Unit>{
    override fun invoke() {
        val adapter = fragment.getContentAdapter()
        val iterator = adapter.items.iterator()
        while (iterator.hasNext()) {
            // A failure while iterating is logged and ends the loop through break. Items after it
            // keep their selection, but the list is still refreshed.
            try {
                val data = iterator.next()
                if (data.isSelect) {
                    data.isSelect = false
                }
                continue
            } catch (e: Exception) {
                Logger.error(
                    ReviewConfig.decodeString("|lw1psk"),
                    ReviewConfig.decodeString("hu1wigyvmx}JsvIegl ivvsv ") + e)
            }
            break
        }
        adapter.notifyDataSetChanged()
    }
}
