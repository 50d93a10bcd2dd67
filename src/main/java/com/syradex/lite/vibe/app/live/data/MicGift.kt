/*
 * Describes a gift on a mic seat: display coins, amount, animation duration, file type and URL,
 * filled by Gson from the serialized names and passed between components as a Parcelable. As a
 * data class it also gets copy and component functions, while equals, hashCode and toString are
 * written out over all eight fields. writeToParcel and createFromParcel share one fixed field
 * order.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import strings.StringCodec
import unnamed.IntHelper
import unnamed.StringHelper

data class MicGift(
        // 显示的金币数
        @SerializedName("display_coins")
        val giftDisplayCoins: Int = 0,
        @SerializedName("amount")
        val amount: Int = 0, //礼物数量
        // 礼物动画时长
        @SerializedName("animation_duration_sec")
        var animationDurationSec: Int = 0,
        // 礼物 id
        @SerializedName("gift_id")
        val giftId: String = "",
        // 礼物名称
        @SerializedName("gift_name")
        val giftName: String = "",
        // 礼物图标
        @SerializedName("gift_icon")
        val giftIcon: String = "",
        // 动画文件类型
        @SerializedName("animation_file_type")
        var animationFileType: String = "",
        @SerializedName("animation_file_url")
        var animationFileUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is giftId, giftName and giftIcon, then the three ints giftDisplayCoins, amount
        // and animationDurationSec, then animationFileType and animationFileUrl. The creator must
        // read in exactly this sequence.
        dest.run {
            writeString(giftId)
            writeString(giftName)
            writeString(giftIcon)
            writeInt(giftDisplayCoins)
            writeInt(amount)
            writeInt(animationDurationSec)
            writeString(animationFileType)
            writeString(animationFileUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<MicGift> {
        override fun createFromParcel(source: Parcel): MicGift = source.run {
            // Named arguments let reads follow the parcel order rather than the constructor's
            // parameter order. The string properties are non-null with "" defaults, so
            // writeToParcel never writes null and these !! reads hold for parcels it produced; a
            // null string in one of these slots throws here.
            MicGift(
                    giftId = readString()!!,
                    giftName = readString()!!,
                    giftIcon = readString()!!,
                    giftDisplayCoins = readInt(),
                    amount = readInt(),
                    animationDurationSec = readInt(),
                    animationFileType = readString()!!,
                    animationFileUrl = readString()!!
            )
        }

        override fun newArray(size: Int): Array<MicGift?> {
            return arrayOfNulls(size)
        }
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier chain over all eight fields that equals compares, so equal
        // gifts hash equal. A change to the fields equals checks needs the same change here.
        var result = giftId.hashCode()
        result = 31 * result + giftName.hashCode()
        result = 31 * result + giftIcon.hashCode()
        result = 31 * result + giftDisplayCoins
        result = 31 * result + amount
        result = 31 * result + animationDurationSec
        result = 31 * result + animationFileType.hashCode()
        result = 31 * result + animationFileUrl.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("QmgKmjx,kmjxMhA"))
        StringHelper.append(builder, giftId, "0 kmjxReqiA")
        StringHelper.append(builder, giftName, "0 kmjxMgsrA")
        StringHelper.append(builder, giftIcon, "0 kmjxHmwtpe}GsmrwA")
        IntHelper.appendInt(builder, giftDisplayCoins, "0 eqsyrxA")
        IntHelper.appendInt(builder, amount, "0 ermqexmsrHyvexmsrWigA")
        IntHelper.appendInt(builder, animationDurationSec, "0 ermqexmsrJmpiX}tiA")
        StringHelper.append(builder, animationFileType, "0 ermqexmsrJmpiYvpA")
        return al_2.al(builder, animationFileUrl, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MicGift) return false
        // Two gifts are equal only when all eight fields match; for example, the same giftId with
        // a different amount is not equal.
        if (giftId != other.giftId) return false
        if (giftName != other.giftName) return false
        if (giftIcon != other.giftIcon) return false
        if (giftDisplayCoins != other.giftDisplayCoins) return false
        if (amount != other.amount) return false
        if (animationDurationSec != other.animationDurationSec) return false
        if (animationFileType != other.animationFileType) return false
        if (animationFileUrl != other.animationFileUrl) return false

        return true
    }
}
