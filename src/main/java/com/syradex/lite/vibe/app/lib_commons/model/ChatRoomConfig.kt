/*
 * Reads the global chat room id from the global_chat_room_id JSON key.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class ChatRoomConfig(
        @SerializedName("global_chat_room_id") val globalChatRoomId: String? = ""
)
