package app.chat.input

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A chat input panel as the chat screen drives it: an observer of the chat view's lifecycle
 * (ChatFragment binds it through LifecycleBinder; onDestroy keeps the draft), with the panel's
 * own start, stop, input switch and the emoji panel's close.
 */
interface ChatInputListener : DefaultLifecycleObserver {
    fun setInputEnabled(enabled: Boolean)

    fun onStart()

    fun onStop()

    fun onEmojiPanelClosed()
}
