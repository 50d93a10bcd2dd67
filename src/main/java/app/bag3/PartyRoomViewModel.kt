package app.bag3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

/**
 * The party room's state shared by its holders through the activity (the cover and profile
 * holders take it from the host's ViewModelProvider; their profile requests run in its scope):
 * the game the room has now, as GameInfoSetter stores it.
 */
class PartyRoomViewModel : ViewModel() {
    val currentGame = MutableLiveData<GameInfo>()
}
