/*
 * Reads the chat id and chat type from the navigation arguments and exposes a LiveApi instance to
 * the screen.
 */
package app.bag3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.live.api.LiveApi
import app.live.model2.UserInfo4
import app.net5.GsonFactory
import app.strings.StringTable

class ChatArgsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val chatId: String? = savedStateHandle.get<String>(StringTable.decode("oi}cpmzicmh"))
    /**
     * If the type argument is missing or matches no UserInfo4 value, it falls back to RECENT_CHAT.
     */
    val chatType = savedStateHandle.get<String>(StringTable.decode("x}ti"))?.let { value ->
        UserInfo4.values().firstOrNull { it.value == value }
    } ?: UserInfo4.RECENT_CHAT
    val repository: LiveApi = GsonFactory.getInstance(LiveApi::class.java, true, true)
}
