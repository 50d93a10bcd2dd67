/*
 * Reacts to a boolean change by showing the claim image and moving the dialog to stage 2, which
 * lets it send its reward claim.
 */
package app.live.ui3

import com.syradex.lite.vibe.app.R

class ImageStateObserver(private val owner: ProgressDialogFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        val dialog = owner
        // The boolean value is not read; the handler returns early when no round is loaded or when
        // the claim has already been sent, so repeated emissions change nothing.
        val selected = dialog.viewModel.result.value ?: return
        if (dialog.hasRequested) return

        dialog.binding.imageView.setImageResource(
            if (selected.isRoundActive) R.mipmap.mpv else R.mipmap.muy
        )
        // The stage must be set before subscribeAndLoad, because that method returns early unless
        // the stage is 2.
        dialog.stateFlow.value = 2
        dialog.subscribeAndLoad()
    }
}
