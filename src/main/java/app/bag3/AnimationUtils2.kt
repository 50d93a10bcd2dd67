package app.bag3

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The on/off switch LiveRoomViewModel3 keeps as micController: selectTab turns it on or off for
 * the chosen tab, and uiState combines its current value. It starts off.
 */
class AnimationUtils2 {
    private val state = MutableStateFlow(false)

    val enabledFlow: StateFlow<Boolean> = state

    fun setEnabled(enabled: Boolean) {
        state.value = enabled
    }
}
