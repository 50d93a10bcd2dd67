package app.emoticon

import android.view.View
import app.chat.input.ChatInputPanel

/**
 * A deferred emoticon action picked by mode. Mode 6 is the chat input panel's delayed show of its
 * emoticon picker (posted by showEmoticonPanel, removed by hideEmoticonPicker).
 */
class EmoticonTask(private val target: Any, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            6 -> (target as ChatInputPanel).emoticonPicker?.visibility = View.VISIBLE
        }
    }
}
