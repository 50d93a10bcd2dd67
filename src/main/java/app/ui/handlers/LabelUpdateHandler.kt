/*
 * Callback that writes the formatted shx string for a room's member count into the owner's
 * errorState.
 */
package app.ui.handlers

import app.activity.AppResources
import app.live.model2.RoomInfo2
import com.syradex.lite.vibe.app.R

class LabelUpdateHandler(private val owner: SearchViewModel) : (RoomInfo2?) -> Unit {
    override fun invoke(details: RoomInfo2?) {
        // A null RoomInfo2 still updates the state, formatting a count of 0.
        owner.errorState.value =
            AppResources.getFormattedString(R.string.shx, details?.memberCount ?: 0)
    }
}
