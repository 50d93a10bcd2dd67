package com.syradex.lite.vibe.app.lib_commons.constants

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a chat screen shows: the plain chat page, or the dialog over a live room of [LiveDialog.chatType].
 * Parcelable: it travels in fragment arguments (CallScreenFactory) and a SavedStateHandle (ChatViewModel).
 */
sealed class ChatScreenType : Parcelable {

    @Parcelize
    object Default : ChatScreenType() {
        override fun toString(): String = "Default"
    }

    @Parcelize
    data class LiveDialog(val chatType: Int) : ChatScreenType()
}
