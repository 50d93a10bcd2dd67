/*
 * Holds one recommended video with its uploader's profile fields, filled by Gson through the
 * SerializedName keys, plus a mutable VideoPlayState for playback. Equality rests on the video URL
 * alone. The numeric user status is mapped to a UserStatus2 value on request. toString chains the
 * fields through appender helpers into one string.
 */
package com.syradex.lite.vibe.app.lib_commons.model.video

import app.bootstrap2.UserStatus2
import app.strings.ReviewConfig
import appender.BooleanAppender
import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ImageProxyHelper
import unnamed.StringHelper

/**
 * copy and the component functions are still generated from every constructor property, but
 * equals, hashCode and toString below replace the generated ones; Serializable needs
 * VideoPlayState to be serializable too, which it is.
 */
data class RecoVideoEntity(
    //视频地址
    @SerializedName("video_url")
    var videoUrl: String? = null,
    //封面图地址
    @SerializedName("cover_url")
    var coverUrl: String? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    //收益等级
    @SerializedName("income_level")
    val incomeLevel: Int = -1,
    //物种等级
    @SerializedName("specie_level")
    val specieLevel: Int = -1,
    //名字
    @SerializedName("nickname")
    val nickname: String? = null,
    //uid
    @SerializedName("uid")
    val uid: String? = null,
    //视频通话价格
    @SerializedName("video_call_price")
    val videoCallPrice: Int = 0,
    @SerializedName("item_id")
    var itemId: String? = null,
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("country")
    var country: String = "",
    @SerializedName("greeting_status")
    var greetingStatus: Int = 0,
    @SerializedName("language")
    var language: String = "",
    @SerializedName("user_status")
    var userStatus: Int = 0,
    @SerializedName("follow_status")
    var followStatus: String? = null,
    @SerializedName("is_real")
    var isReal: Boolean = false,
    @SerializedName("can_experience_call")
    var canExperienceCall: Boolean = false,
    // 播放状态信息
    var playState: VideoPlayState = VideoPlayState(),
    // Hls地址
    var hls: String? = null
): Serializable {
    /**
     * Two entities are equal when their videoUrl values match, both null included; itemId,
     * playState and all other fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other is RecoVideoEntity && videoUrl == other.videoUrl
    }

    /**
     * Starts from the videoUrl hash, or 0 when null, multiplies by 31 and adds the itemId hash, or
     * 0; a videoUrl hash of 7 with a null itemId gives 217.
     */
    override fun hashCode(): Int {
        var result = videoUrl?.hashCode() ?: 0
        result = 31 * result + (itemId?.hashCode() ?: 0)
        return result
    }

    /**
     * Any code outside 1 to 5, including the default 0, falls to Offline, so an unset status never
     * reads as online.
     */
    fun getUserOnlineStatus(): UserStatus2 {
        return when (userStatus) {
            1 -> {
                UserStatus2.Online
            }

            2 -> {
                UserStatus2.Offline
            }

            3 -> {
                UserStatus2.Busy
            }

            4 -> {
                UserStatus2.Live
            }

            5 -> {
                UserStatus2.Party
            }

            else -> {
                UserStatus2.Offline
            }
        }
    }

    /**
     * True only for userStatus 4, the one code mapped to Live.
     */
    fun isLivingStatus(): Boolean {
        return getUserOnlineStatus() == UserStatus2.Live
    }

    /**
     * Each helper call gets the builder, one field value and a fixed string, in declaration order;
     * playState is appended through its own toString, and hls goes last with the closing ')'.
     */
    override fun toString(): String {
        val sb = StringBuilder()

        sb.append(ReviewConfig.decode("VigsZmhisIrxmx},zmhisYvpA"))
        StringHelper.append(sb, videoUrl, "0 gszivYvpA")
        StringHelper.append(sb, coverUrl, "0 ezexevYvpA")
        StringHelper.append(sb, avatarUrl, "0 mrgsqiPizipA")
        ImageProxyHelper.append(sb, incomeLevel, "0 wtigmiPizipA")
        ImageProxyHelper.append(sb, specieLevel, "0 rmgoreqiA")
        StringHelper.append(sb, nickname, "0 ymhA")
        StringHelper.append(sb, uid, "0 zmhisGeppTvmgiA")
        ImageProxyHelper.append(sb, videoCallPrice, "0 mxiqMhA")
        StringHelper.append(sb, itemId, "0 ekiA")
        ImageProxyHelper.append(sb, age, "0 gsyrxv}A")
        StringHelper.append(sb, country, "0 kviixmrkWxexywA")
        ImageProxyHelper.append(sb, greetingStatus, "0 perkyekiA")
        StringHelper.append(sb, language, "0 ywivWxexywA")
        ImageProxyHelper.append(sb, userStatus, "0 jspps{WxexywA")
        StringHelper.append(sb, followStatus, "0 mwViepA")
        BooleanAppender.appendLabeled(sb, isReal, "0 gerI|tivmirgiGeppA")
        BooleanAppender.appendLabeled(sb, canExperienceCall, "0 tpe}WxexiA")

        return al_2.al(sb.append(playState).append(ReviewConfig.decode("0 lpwA")), hls, ')')
    }
}
