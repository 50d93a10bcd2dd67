package app.chat.input

import android.text.Editable
import android.text.TextWatcher

/** Refreshes the panel's send button after each change of the typed text (emoji keys included). */
class EmojiTextWatcher(private val panel: ChatInputPanel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        panel.updateSendButton()
    }
}
