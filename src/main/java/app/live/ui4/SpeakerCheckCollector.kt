/*
 * Passes each emitted boolean straight to the fragment's speaker-state update.
 */
package app.live.ui4

import kotlinx.coroutines.flow.FlowCollector

class SpeakerCheckCollector(private val fragment: LiveToolboxFragment) :
    FlowCollector<Boolean> {

    override suspend fun emit(checked: Boolean) {
        fragment.updateSpeakerState(checked)
    }
}
