/*
 * Ignores the given mic state and stops the owner's audio whenever ConfigHolder reports not
 * enabled.
 */
package app.live.ui5

import app.core2.ConfigHolder
import app.live.model2.MicState

class DismissAction(val owner: LiveAudioController) : (MicState) -> Unit {
    override fun invoke(state: MicState) {
        if (!ConfigHolder.isEnabled()) {
            owner.stopAudio()
        }
    }
}
