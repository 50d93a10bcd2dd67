/*
 * Carries a notification command naming a user, a channel, an anchor user and two integers, mark
 * and sec, and gives it value semantics. The @SerializedName annotations map the JSON keys
 * channel_id and anchor onto channelId and anchorUid. The other properties keep their own names.
 * equals, hashCode and toString all use the same five properties in declaration order.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import app.strings.ReviewConfig
import FormatUtil.MessageBuilder2
import com.google.gson.annotations.SerializedName
import unnamed.GlideOptionsFactory
import unnamed.ImageProxyHelper

data class LastMinuteGuidePayCmd(
    val uid: String,
    @SerializedName("channel_id")
    val channelId: String,
    @SerializedName("anchor")
    val anchorUid: String,
    val mark: Int,
    val sec: Int
): NotificationCmd(){

    // The leading text is stored encoded; each value is appended together with an encoded label.
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("PewxQmryxiKymhiTe}Gqh,ymhA"))
        ImageProxyHelper.append(builder, uid, "0 glerripMhA")
        ImageProxyHelper.append(builder, channelId, "0 erglsvYmhA")
        ImageProxyHelper.append(builder, anchorUid, "0 qevoA")
        GlideOptionsFactory.appendField(builder, mark, "0 wigA")
        // sec is passed to a helper together with the closing character ')', and the String that
        // helper returns is the result.
        return MessageBuilder2.appendAndFinish(builder, sec, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also smart-casts other, so its properties can be read below. A null other
        // fails this check and returns false.
        if (other !is LastMinuteGuidePayCmd) return false

        if (uid != other.uid) return false
        if (channelId != other.channelId) return false
        if (anchorUid != other.anchorUid) return false
        if (mark != other.mark) return false
        if (sec != other.sec) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal commands always hash alike. Each
        // step multiplies by 31 and adds, wrapping silently on Int overflow.
        var result = uid.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + anchorUid.hashCode()
        result = 31 * result + mark
        result = 31 * result + sec
        return result
    }
}
