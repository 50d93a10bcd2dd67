package com.syradex.lite.vibe.app.lib_commons.constants

/** Where a chat screen shows: the plain chat page, or the dialog over a live room of [LiveDialog.chatType]. */
sealed class ChatScreenType {

    object Default : ChatScreenType() {
        override fun toString(): String = "Default"
    }

    data class LiveDialog(val chatType: Int) : ChatScreenType()
}
