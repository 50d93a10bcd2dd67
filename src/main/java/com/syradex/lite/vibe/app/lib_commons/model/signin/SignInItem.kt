/*
 * Models one day of the sign-in calendar with its reward and status, parsed by Gson and sent as a
 * Parcelable. The parcel holds day, a reward flag with the nested SignInReward, then status, and
 * CREATOR reads them back in that order. The text helpers build display strings from day and the
 * reward count.
 */
package com.syradex.lite.vibe.app.lib_commons.model.signin

import Builders.CharArrayAppender
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.R
import app.activity.AppResources

/**
 * {
 *             "day": 1,
 *             "status": 1,
 *             "reward": {
 *                 "type": "coin",
 *                 "amount": 50,
 *                 "icon": "url",
 *                 "name": "金币"
 *             }
 *         }
 */
data class SignInItem(
    @SerializedName("day") var day: Int = 0,
    @SerializedName("reward") var reward: SignInReward? = null,
    @SerializedName("status") var status: Int = 0,
) : Parcelable {
    companion object {
        const val FULL_CHECK_IN_DAY = 7
        /**
         * This is the zero-based index of the last day, so with 7 days the final item sits at
         * position 6.
         */
        const val FULL_CHECK_IN_POSITION = FULL_CHECK_IN_DAY - 1

        // 未签到
        const val STATUS_NOT_SIGNED_IN = 0

        // 可以签到
        const val STATUS_CAN_SIGN_IN = 1

        // 已经签到
        const val STATUS_SIGNED_IN = 2

        @JvmField
        val CREATOR: Parcelable.Creator<SignInItem> =
            object : Parcelable.Creator<SignInItem> {
                // The middle readInt is the presence flag, and a 0 skips the reward read entirely,
                // matching the 0 written for a null reward.
                override fun createFromParcel(parcel: Parcel): SignInItem =
                    SignInItem(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else SignInReward.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                    )

                override fun newArray(size: Int): Array<SignInItem?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(day)
        // A leading 0 marks a null reward, otherwise 1 and the reward follow
        val currentReward = reward
        if (currentReward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentReward.writeToParcel(parcel, flags)
        }
        parcel.writeInt(status)
    }

    /**
     * Returns true only for status 1, so statuses 0 and 2 both give false.
     */
    fun canSignIn(): Boolean = status == STATUS_CAN_SIGN_IN

    // 格式化文本
    fun getDayText(): String = AppResources.getFormattedString(R.string.n4z, day)

    // 金币文本
    fun getCountText(): String {
        val builder = StringBuilder()
        // Decodes the prefix character by character
        val chars = CharArray(2)
        // Each character with a code from 33 to 127 is passed through DB.hW with the 33 offset and
        // a 94 range, a negative result is raised by 94, and 33 is added back; any other character
        // is copied unchanged.
        for (i in 0 until 2) {
            var charCode = "| "[i].code
            if (charCode <= 127 && charCode >= 33) {
                var shifted = DB.hW(charCode, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                charCode = shifted + 33
            }
            chars[i] = charCode.toChar()
        }
        // The prefix goes in before the reward count is appended.
        CharArrayAppender.appendChars(chars, builder)
        val currentReward = reward
        return builder.append(currentReward?.count).toString()
    }
}
