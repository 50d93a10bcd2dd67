package app.call.session

import androidx.lifecycle.Observer

/**
 * PlayerFragment's observer of CallFlowController.flowEvents: CountdownJob posts true when the
 * call's countdown reaches zero, and the page then shows its toast and finishes.
 */
class AnimationUtils2(private val owner: PlayerFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            PlayerFragment.showToastAndFinish(owner)
        }
    }
}
