package app.chat7

import app.ext.gone

/**
 * Hides the guide tip and cancels the timer stored in pendingJob.
 */
class CancelCountdownAction(private val host: ChatFragment) : () -> Unit {
    override fun invoke() {
        host.giftPanel.gone()
        host.pendingJob?.cancel()
    }
}
