package app.chat.input

import app.chat6.ToggleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The live-dialog panel's job over its visibility state: while the input is locked (ShowLock) the
 * outbound call entry shows; once unlocked, the panel's pulse is cancelled and the entry hidden.
 */
class VisibilityCollectorJob(
    private val flow: StateFlow<ToggleState>,
    private val panel: ChatBottomPanel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(ShowLockCollectorAlt(FlowCollector<Boolean> { locked ->
            if (locked) {
                panel.panelController.setOutboundVisible(true)
            } else {
                panel.animatorSet?.cancel()
                panel.panelController.setOutboundVisible(false)
            }
        }))
    }
}
