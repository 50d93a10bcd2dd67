/*
 * Holds one bullet chat entry (id, text, timestamp) with Gson key mappings, and is the element
 * type of GameRewardBulletToWeb's bulletChats list.
 */
package com.syradex.lite.vibe.app.lib_commons.web.notification.model

import app.strings.ReviewConfig

import com.google.gson.annotations.SerializedName

import unnamed.ImageProxyHelper
import unnamed.TextHelper

/**
 * bulletChatTs defaults to System.currentTimeMillis() at construction, so an entry built in Kotlin
 * without a timestamp is stamped in milliseconds with the moment it was created.
 */
data class GameRewardMsgToWeb(
    @SerializedName("bullet_chat_id")
    val bulletChatId: String? = null,
    @SerializedName("bullet_chat_text")
    val bulletChatText: String? = null,
    @SerializedName("bullet_chat_ts")
    val bulletChatTs: Long = System.currentTimeMillis()
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("KeqiVi{evhQwkXs[if,fyppixGlexMhA"))
        ImageProxyHelper.append(builder, bulletChatId, "0 fyppixGlexXi|xA")
        ImageProxyHelper.append(builder, bulletChatText, "0 fyppixGlexXwA")
        return TextHelper.appendAndClose(builder, bulletChatTs, ')')
    }
}
