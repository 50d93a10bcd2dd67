package app.chat.input

import android.view.View

/** Refreshes the panel's send button whenever its input gains or loses focus. */
class InputFocusListener(private val panel: ChatInputPanel) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        panel.updateSendButton()
    }
}
