package app.bag3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model4.Session

/**
 * Shared by a room's game dialogs (super win, its choices, the game list) through the activity:
 * the room's current super-win round, the seconds left of its countdown, and whether the round is
 * held back while a game from the list is being opened.
 */
class SessionViewModel : ViewModel() {
    val requests = SessionLiveData()

    var remaining: Int = 0

    @JvmField
    var paused: Boolean = false

    /** The round as last posted; null before the first one arrives. */
    class SessionLiveData : MutableLiveData<Session>() {
        fun currentSession(): Session? = value
    }
}
