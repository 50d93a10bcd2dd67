package app.chat.input

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import app.chat6.ToggleState

/** The voice panel's job over its visibility state: each lock state goes on to InputStateEmitter. */
class InputStateCollector(
    private val flow: StateFlow<ToggleState>,
    private val panel: VoiceCallPanel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // StateFlow collection never completes, so this suspends until the calling coroutine is
        // cancelled.
        flow.collect(ShowLockCollector(InputStateEmitter(panel)))
    }
}
