package app.chat7

import android.view.View
import app.chat.input.VoiceCallPanel
import app.ext.gone

/**
 * Calls enterCallMode(true) on the input panel when it is a VoiceCallPanel, then hides giftPanel.
 */
class TipDismissHandler(private val host: ChatFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        (host.inputPanel as? VoiceCallPanel)?.enterCallMode(true)
        host.giftPanel.gone()
    }
}
