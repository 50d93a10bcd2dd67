/*
 * Holds one day's income and call-quality counters read from JSON, with Gson mapping each
 * snake_case key to a property through @SerializedName. Every property is mutable and has a
 * default. toString renders all of them in declaration order as one labelled line, built in a
 * single StringBuilder.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.strings.ReviewConfig
import FormatUtil.MessageBuilder2
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper
import unnamed.StringHelper

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. A
 * JSON object missing a key therefore leaves that property at 0, or "" for date. The generated
 * equals, hashCode and copy still cover all 21 properties.
 */
data class AnchorDailyIncomeInfo(
        @SerializedName("audio_call_coins")
        var audioCallCoins: Int = 0,
        @SerializedName("bad_quality_times")
        var badQualityTimes: Int = 0,
        @SerializedName("bonus_coins")
        var bonusCoins: Int = 0,
        @SerializedName("task_bonus")
        var taskBonus: Int = 0,
        @SerializedName("activity_bonus")
        var activityBonus: Int = 0,
        @SerializedName("call_time")
        var callTime: Int = 0,
        @SerializedName("chat_coins")
        var chatCoins: Int = 0,
        @SerializedName("coins")
        var coins: Int = 0,
        @SerializedName("date")
        var date: String = "",
        @SerializedName("hung_up_times")
        var hungUpTimes: Int = 0,
        @SerializedName("missed_call_times")
        var missedCallTimes: Int = 0,
        @SerializedName("rejected_call_times")
        var rejectedCallTimes: Int = 0,
        @SerializedName("video_call_coins")
        var videoCallCoins: Int = 0,
        @SerializedName("gift")
        var gift: Int = 0,
        @SerializedName("bad_attitude")
        var badAttitude: Int = 0,
        @SerializedName("hide_face")
        var hideFace: Int = 0,
        @SerializedName("no_voice")
        var noVoice: Int = 0,
        @SerializedName("not_focus")
        var noFocus: Int = 0,
        @SerializedName("change_host") //切换接待
        var changeHost: Int = 0,
        @SerializedName("share_number")
        var shareNumber: Int = 0,
        @SerializedName("extra_task_bonus")
        var extraTaskBonus: Int = 0
)
{
        // Each value is appended before the encoded label of the next field
        override fun toString(): String {
                val builder = StringBuilder()
                // The header comes from ReviewConfig.dc and is the only label that is not handed
                // to a helper together with a value.
                builder.append(ReviewConfig.dc("ErglsvHemp}MrgsqiMrjs,eyhmsGeppGsmrwA"))
                // Values go out in constructor order, so adding, removing or reordering a property
                // means shifting the label strings on the neighbouring lines too.
                StringHelper.appendInt(builder, audioCallCoins, "0 fehUyepmx}XmqiwA")
                StringHelper.appendInt(builder, badQualityTimes, "0 fsrywGsmrwA")
                StringHelper.appendInt(builder, bonusCoins, "0 xewoFsrywA")
                StringHelper.appendInt(builder, taskBonus, "0 egxmzmx}FsrywA")
                StringHelper.appendInt(builder, activityBonus, "0 geppXmqiA")
                StringHelper.appendInt(builder, callTime, "0 glexGsmrwA")
                StringHelper.appendInt(builder, chatCoins, "0 gsmrwA")
                StringHelper.appendInt(builder, coins, "0 hexiA")
                // date is the only String property, so it goes through ImageProxyHelper.append
                // instead of the Int helper.
                ImageProxyHelper.append(builder, date, "0 lyrkYtXmqiwA")
                StringHelper.appendInt(builder, hungUpTimes, "0 qmwwihGeppXmqiwA")
                StringHelper.appendInt(builder, missedCallTimes, "0 vinigxihGeppXmqiwA")
                StringHelper.appendInt(builder, rejectedCallTimes, "0 zmhisGeppGsmrwA")
                StringHelper.appendInt(builder, videoCallCoins, "0 kmjxA")
                StringHelper.appendInt(builder, gift, "0 fehExxmxyhiA")
                StringHelper.appendInt(builder, badAttitude, "0 lmhiJegiA")
                StringHelper.appendInt(builder, hideFace, "0 rsZsmgiA")
                StringHelper.appendInt(builder, noVoice, "0 rsJsgywA")
                StringHelper.appendInt(builder, noFocus, "0 glerkiLswxA")
                StringHelper.appendInt(builder, changeHost, "0 wleviRyqfivA")
                StringHelper.appendInt(builder, shareNumber, "0 i|xveXewoFsrywA")
                // extraTaskBonus, the last property, is passed to MessageBuilder2.finish together
                // with the closing ')' character.
                return MessageBuilder2.finish(builder, extraTaskBonus, ')')
        }
}
