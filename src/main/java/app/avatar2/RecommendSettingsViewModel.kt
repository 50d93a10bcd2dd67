package app.avatar2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syradex.lite.vibe.app.lib_commons.model.RandomMatchAnchorData

/**
 * The random match model of the match panel: holds the anchor that a random match found, which
 * MatchCallFragment calls (a fake free-card video or a real call). CallLaunchJob starts the match
 * in this model's scope on the experience-call scene.
 */
class RecommendSettingsViewModel : ViewModel() {

    /** The anchor that the last random match found. */
    val randomMatchLive = MutableLiveData<RandomMatchAnchorData>()
}
