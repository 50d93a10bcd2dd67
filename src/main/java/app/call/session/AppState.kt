package app.call.session

import androidx.lifecycle.Observer

/**
 * PlayerFragment's observer of CallFlowController.flowState: once soundFileCoroutine has a local
 * file for a call without a video of its own, the record plays that file the way an outbound
 * record plays its model.
 */
class AppState(private val owner: PlayerFragment) : Observer<String> {
    override fun onChanged(value: String) {
        val record = owner.data ?: return
        record.model = value
        owner.setupVideoPlayer()
    }
}
