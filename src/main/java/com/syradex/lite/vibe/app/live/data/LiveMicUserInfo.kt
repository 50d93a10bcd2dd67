/*
 * Holds the state of one microphone seat in a live room and exposes it to data binding. Gson fills
 * the annotated fields, and setters and updateFrom call notifyPropertyChanged so bound views
 * refresh. Getters derive taken, sound-on and owner checks from plain string fields. updateFrom
 * copies a newer snapshot into an existing instance field by field, notifying only where a value
 * differs, while parceling carries just the uid.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import builders.LabelHelper
import com.google.gson.annotations.SerializedName
import io.agora.rtc2.IRtcEngineEventHandler
import logging.Logger
import app.live.model2.Emoji
import app.live.model2.UserProfile4
import app.live.model2.UserRankItem2
import strings.StringCodec
import unnamed.TextHelper

class LiveMicUserInfo(uid: String? = "") : androidx.databinding.BaseObservable(), Parcelable {
    @SerializedName("id")
    var micId: Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }
    @SerializedName("role_v2")
    var role: String? = ""
        private set
    @SerializedName("utype")
    var uType: String? = null
        private set
    @SerializedName("uid")
    var uid: String? = uid
        private set
    @SerializedName("mic_status")
    var micStatus: String? = StringCodec.decode("iqtx}")
    @SerializedName("display_level")
    var displayLevel: Int = 0
        private set
    @SerializedName("sound_status")
    var soundStatus: String? = StringCodec.decode("sr")
        set(value) {
            // Logs the previous and incoming value together with micId before storing the new
            // value, then notifies bound views; every assignment is logged and notified, even one
            // with an equal value.
            val tag = StringCodec.decode("PmziQmgYwivMrjs")
            val builder = StringBuilder()
            builder.append(StringCodec.decode("jmiphA"))
            LabelHelper.appendPair(builder, field, "0 zepyiA", value, " qmgMhA")
            TextHelper.appendAndLog(builder, micId, Logger, tag)
            field = value
            notifyPropertyChanged(31)
        }
    @SerializedName("video_status")
    var videoStatus: String? = null
    @SerializedName("seat_role")
    // 麦位上的用户角色
    var seatRole: String? = null
        private set
    @SerializedName("user_info")
    var micSeatUserInfo: UserProfile4? = null
        private set
    @SerializedName("income_info")
    var micIncomeInfo: UserRankItem2? = null
        set(value) {
            field = value
            notifyPropertyChanged(15)
        }
    @SerializedName("big_emoji_info")
    var bigEmojiInfo: Emoji? = null
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }

    var volumeInfo: IRtcEngineEventHandler.AudioVolumeInfo? = null
        set(value) {
            field = value
            notifyPropertyChanged(37)
        }

    /**
     * Compares against the literal, so any other micStatus, including null, counts as not taken.
     */
    val isMicTaken: Boolean
        get() = micStatus == "taken"

    val isSoundOn: Boolean
        get() = soundStatus == "on"

    val isOwner: Boolean
        get() = role == "owner"

    // 用户 id 转换为 int
    val uidAsInt: Int
        get() {
            // toInt throws on non-digit text or on a value outside Int range; the exception is
            // swallowed and 0 is returned. For example, "42" gives 42, while "42a", "3000000000"
            // and null all give 0.
            var userId = 0
            try {
                userId = uid?.toInt() ?: 0
            } catch (e: Exception) {
            }
            return userId
        }

    // 将某些信息更新到当前对象
    fun updateFrom(oldInfo: LiveMicUserInfo) {
        if (soundStatus != oldInfo.soundStatus) {
            soundStatus = oldInfo.soundStatus
        }
        if (volumeInfo != oldInfo.volumeInfo) {
            volumeInfo = oldInfo.volumeInfo
        }
        if (micSeatUserInfo != oldInfo.micSeatUserInfo) {
            micSeatUserInfo = oldInfo.micSeatUserInfo
            notifyPropertyChanged(16)
        }
        // Income info is compared only by num and type, so a different object with equal num and
        // type is not copied and no notification fires.
        if (
                micIncomeInfo?.getNum() != oldInfo.micIncomeInfo?.getNum()
                || micIncomeInfo?.getType() != oldInfo.micIncomeInfo?.getType()
        ) {
            micIncomeInfo = oldInfo.micIncomeInfo
        }
        if (micStatus != oldInfo.micStatus) {
            micStatus = oldInfo.micStatus
            notifyPropertyChanged(17)
        }
        if (uid != oldInfo.uid) {
            uid = oldInfo.uid
        }
        if (role != oldInfo.role) {
            role = oldInfo.role
            notifyPropertyChanged(27)
        }
        if (micId != oldInfo.micId) {
            micId = oldInfo.micId
        }
        if (bigEmojiInfo != oldInfo.bigEmojiInfo) {
            bigEmojiInfo = oldInfo.bigEmojiInfo
        }
        if (displayLevel != oldInfo.displayLevel) {
            displayLevel = oldInfo.displayLevel
            notifyPropertyChanged(5)
        }
        if (uType != oldInfo.uType) {
            uType = oldInfo.uType
            notifyPropertyChanged(33)
        }
        if (videoStatus != oldInfo.videoStatus) {
            videoStatus = oldInfo.videoStatus
        }
        if (seatRole != oldInfo.seatRole) {
            seatRole = oldInfo.seatRole
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Only uid is written; createFromParcel passes it to the constructor, so every other field
     * comes back at its initial value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveMicUserInfo> {
            override fun createFromParcel(source: Parcel): LiveMicUserInfo =
                    LiveMicUserInfo(source.readString())

            override fun newArray(size: Int): Array<LiveMicUserInfo?> = arrayOfNulls(size)
        }
    }
}
