/*
 * Describes a sign-in reward by its type, icon, large image, amount and name, mapped from JSON by
 * Gson and carried as a Parcelable. writeToParcel and CREATOR share one fixed order of four
 * strings and one int, with count in fourth place. getAmountText and getTips turn the amount and
 * name into display text.
 */
package com.syradex.lite.vibe.app.lib_commons.model.signin

import Builders.CharArrayAppender
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

/**
 *             "reward": {
 *                 "type": "coin",
 *                 "amount": 50,
 *                 "icon": "url",
 *                 "name": "金币"
 *             }
 */
data class SignInReward(
    @SerializedName("type") var type: String? = null,
    @SerializedName("icon") var rewardIcon: String? = null,
    @SerializedName("img") var bigImg: String? = null,
    // 金币数量
    @SerializedName("amount") var count: Int = 0,
    @SerializedName("name") var name: String? = null,
) : Parcelable {
    companion object {
        /**
         * These are the known values for the type field, and nothing in this class checks type
         * against them.
         */
        const val REWARD_TYPE_COIN = "coin"
        const val REWARD_TYPE_VIP = "vip"
        const val REWARD_TYPE_FREE_CARD = "free_card"

        @JvmField
        val CREATOR: Parcelable.Creator<SignInReward> =
            object : Parcelable.Creator<SignInReward> {
                // The arguments follow the write order type, icon, img, count, name, and
                // readString returns null where null was written, so unset fields stay null.
                override fun createFromParcel(parcel: Parcel): SignInReward =
                    SignInReward(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                    )

                override fun newArray(size: Int): Array<SignInReward?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(type)
        parcel.writeString(rewardIcon)
        parcel.writeString(bigImg)
        parcel.writeInt(count)
        parcel.writeString(name)
    }

    /**
     * For example, a count of 50 gives +50.
     */
    fun getAmountText(): String = "+$count"

    fun getTips(): String {
        val builder = StringBuilder()
        builder.append(name)
        // Decodes the separator character by character
        val chars = CharArray(3)
        // This is the same character loop as in SignInItem: codes 33 to 127 go through DB.hW, a
        // negative result is raised by 94, and then 33 is added; other characters pass through
        // unchanged.
        for (i in 0 until 3) {
            var charCode = " | "[i].code
            if (charCode <= 127 && charCode >= 33) {
                var shifted = DB.hW(charCode, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                charCode = shifted + 33
            }
            chars[i] = charCode.toChar()
        }
        CharArrayAppender.appendChars(chars, builder)
        // The result is the name, then the three converted separator characters, then the count.
        return builder.append(count).toString()
    }
}
