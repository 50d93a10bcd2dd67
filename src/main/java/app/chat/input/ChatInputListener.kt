package app.chat.input

import androidx.lifecycle.DefaultLifecycleObserver
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * A chat input panel as the chat screen drives it: an observer of the chat view's lifecycle
 * (ChatFragment binds it through LifecycleBinder; onDestroy keeps the draft), with the panel's
 * own start, stop, pause and resume, input switch, the emoji panel's close, and the chat user's
 * info and mute state (ChatBottomPanel, VoiceCallPanel).
 */
interface ChatInputListener : DefaultLifecycleObserver {
    fun setInputEnabled(enabled: Boolean)

    fun onStart()

    fun onStop()

    fun onEmojiPanelClosed()

    fun onPause()

    fun onResume()

    fun updateUserInfo(info: UserInfo, first: Boolean, second: Boolean, third: Boolean)

    fun showUserInfo(info: UserInfo, first: Boolean, second: Boolean, third: Boolean)

    fun onMuteChanged(muted: Boolean, info: UserInfo)
}
