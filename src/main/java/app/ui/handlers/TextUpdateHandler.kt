package app.ui.handlers

import app.activity.AppResources
import app.live.model2.TaskListInfo
import com.syradex.lite.vibe.app.R

class TextUpdateHandler(private val owner: PlaybackViewModel) : (TaskListInfo?) -> Unit {
    override fun invoke(artist: TaskListInfo?) {
        // A null TaskListInfo leaves both states unchanged; a missing room profile title formats
        // as an empty string.
        artist?.let {
            owner.errorState.value =
                AppResources.getFormattedString(R.string.shn, it.profile?.title ?: "")
            owner.loadState.value = AppResources.getFormattedString(R.string.shx, it.memberCount)
        }
    }
}
