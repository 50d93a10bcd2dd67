package app.chat.input

import kotlinx.coroutines.flow.StateFlow
import app.chat6.ToggleState

class InputStateCollector(
    private val flow: StateFlow<ToggleState>,
    private val panel: VoiceCallPanel,
) {

    suspend fun collectInto() {
        // StateFlow collection never completes, so this suspends until the calling coroutine is
        // cancelled.
        flow.collect(ShowLockCollector(InputStateEmitter(panel)))
    }
}
