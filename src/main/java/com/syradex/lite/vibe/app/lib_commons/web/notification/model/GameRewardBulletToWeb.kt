/*
 * Carries one round of reward bullet chats for a game, with its round id and round time, as a Gson
 * model whose snake_case JSON keys come from SerializedName. Its toString passes a single
 * StringBuilder through one helper call per field, in declaration order.
 */
package com.syradex.lite.vibe.app.lib_commons.web.notification.model

import androidx.appcompat.view.menu.al_2

import app.game.ListAppender
import app.strings.ReviewConfig

import com.google.gson.annotations.SerializedName

import unnamed.ImageProxyHelper
import unnamed.LogHelper

data class GameRewardBulletToWeb(
    @SerializedName("round_id")
    val roundId: String? = null,
    @SerializedName("bullet_chats")
    val bulletChats: List<GameRewardMsgToWeb> = emptyList(),
    @SerializedName("round_ts")
    val roundTs: Long = 0L,
    @SerializedName("game_id")
    val gameId: String? = null
) {
    /**
     * Each field's value goes to a helper together with its label, and gameId is handed over last
     * along with the closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("KeqiVi{evhFyppixXs[if,vsyrhMhA"))
        ImageProxyHelper.append(builder, roundId, "0 fyppixGlexwA")
        ListAppender.append(builder, bulletChats, "0 vsyrhXwA")
        LogHelper.append(builder, roundTs, "0 keqiMhA")
        return al_2.al(builder, gameId, ')')
    }
}
