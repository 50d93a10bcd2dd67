/*
 * Describes a bag resource and decides whether it may still be worn. canWear compares the
 * server-adjusted current time with expireAt and logs the values it used on each check.
 * getAvatarFrameUrl and getChatFrame both go through canWear, so they return null once the item
 * has expired.
 */
package com.syradex.lite.vibe.app.lib_commons.model.bag

import com.google.gson.annotations.SerializedName
import logging.Logger
import app.core2.ConfigHolder
import java.io.Serializable
import logging.LogHelper as LogFlusher
import logline.FlagAppender
import strings.StringDecoder
import unnamed.LongAppender
import unnamed.StringAppender

data class BagResItem(
    @SerializedName("item_name") val name: String? = null,
    @SerializedName("item_rsc_type") val rscType: String? = null,
    @SerializedName("item_display_url") val icon: String? = null,
    @SerializedName("item_anim_url") val animUrl: String? = null,
    @SerializedName("item_rsc_url") var rscUrl: String? = null,
    @SerializedName("expire_at") val expireAt: Long = 0,
    @SerializedName("chat_frame_rsc") val chatFrameRsc: ChatFrameRsc? = null
) : Serializable {
    fun canWear(): Boolean {
        // An expireAt of 0 means the item never expires, so the time check and its logging are
        // skipped.
        if (expireAt == 0L) {
            return true
        }
        // current time in seconds, corrected by the server time offset
        val t = (System.currentTimeMillis() + ConfigHolder.serverTimeOffset) / 1000

        // expireAt is compared in seconds and the bound is inclusive: with 10_000 ms on the clock
        // plus a 2_500 ms offset, t is 12, so an expireAt of 12 still passes and 11 does not.
        val canWear = t <= expireAt
        val level = Logger
        val tag = StringDecoder.decode("FekViwMxiq")
        val builder = StringBuilder()
        FlagAppender.appendFlag("mwGer[ievA", builder, canWear, " jm|XmqiA")
        LongAppender.appendLong(builder, ConfigHolder.serverTimeOffset, " i|tmviExA")
        LongAppender.appendLong(builder, expireAt, " rs{A")
        LongAppender.appendLong(builder, t, " reqiA")
        LogFlusher.appendAndLog(builder, name, level, tag)
        return canWear
    }

    fun getAvatarFrameUrl(): String? {
        return if (canWear()) rscUrl else null
    }

    fun getChatFrame(): ChatFrameRsc? {
        return if (canWear()) chatFrameRsc else null
    }

    fun isAnim(): Boolean {
        // Matching is exact and case-sensitive; a null rscType yields false.
        return rscType == "svga" || rscType == "mp4"
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("FekViwMxiq,reqiA"))
        StringAppender.appendString(builder, name, "0 vwgX}tiA")
        StringAppender.appendString(builder, rscType, "0 mgsrA")
        StringAppender.appendString(builder, icon, "0 ermqYvpA")
        StringAppender.appendString(builder, animUrl, "0 vwgYvpA")
        StringAppender.appendString(builder, rscUrl, "0 i|tmviExA")
        LongAppender.appendLong(builder, expireAt, "0 glexJveqiVwgA")
        // chatFrameRsc is appended through its own toString, just before the closing parenthesis.
        return builder.append(chatFrameRsc).append(')').toString()
    }
}
