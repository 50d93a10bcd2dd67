/*
 * Holds one lucky-gift result for a target user. Gson fills it from JSON through the
 * SerializedName keys, and it passes between Android components as a Parcelable. writeToParcel
 * writes the string and then six ints in declaration order. CREATOR.createFromParcel reads them
 * back in the same order into the constructor's positional parameters, so the two lists must
 * always change together.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import decoding.StringDecoder
import formatting.LastIntFieldAppender
import unnamed.IntFieldAppender
import unnamed.StringFieldAppender

data class LuckyGiftItem(
    @SerializedName("target_uid")
    var targetUid: String? = null,
    @SerializedName("lucky_gift_won_mul")
    var luckyGiftWonMul: Int=0,
    @SerializedName("lucky_gift_won_mul_show")
    val luckyGiftWonMulShow: Int=0,
    @SerializedName("lucky_gift_won_coins")
    var luckyGiftWonCoins:Int=0,
    @SerializedName("display_lucky_gift_won_coins")
    var displayLuckyGiftWonCoins:Int =0,
    @SerializedName("lucky_gift_won_type")
    var luckyGiftWonType:Int=0,
    @SerializedName("lucky_gift_won_msg_type")
    var luckyGiftWonMsgType:Int=0
):  Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters because parcel values carry no names. Adding a field here but not in
     * createFromParcel shifts every later value, so luckyGiftWonCoins would come back as
     * luckyGiftWonMulShow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(targetUid)
            writeInt(luckyGiftWonMul)
            writeInt(luckyGiftWonMulShow)
            writeInt(luckyGiftWonCoins)
            writeInt(displayLuckyGiftWonCoins)
            writeInt(luckyGiftWonType)
            writeInt(luckyGiftWonMsgType)

        }
    }

    /**
     * Starts from a decoded prefix, then appends each field with its own label in declaration
     * order. LastIntFieldAppender adds the last field and the closing ')' and returns the finished
     * string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Pygo}KmjxMxiq,xevkixYmhA"))
        StringFieldAppender.appendField(builder, targetUid, "0 pygo}Kmjx[srQypA")
        IntFieldAppender.appendField(builder, luckyGiftWonMul, "0 pygo}Kmjx[srQypWls{A")
        IntFieldAppender.appendField(builder, luckyGiftWonMulShow, "0 pygo}Kmjx[srGsmrwA")
        IntFieldAppender.appendField(builder, luckyGiftWonCoins, "0 hmwtpe}Pygo}Kmjx[srGsmrwA")
        IntFieldAppender.appendField(builder, displayLuckyGiftWonCoins, "0 pygo}Kmjx[srX}tiA")
        IntFieldAppender.appendField(builder, luckyGiftWonType, "0 pygo}Kmjx[srQwkX}tiA")
        return LastIntFieldAppender.appendLast(builder, luckyGiftWonMsgType, ')')
    }

    companion object CREATOR : Parcelable.Creator<LuckyGiftItem> {
        /**
         * readString may return null, which fits the nullable targetUid, and the six reads line up
         * with the constructor's parameter order.
         */
        override fun createFromParcel(parcel: Parcel): LuckyGiftItem {
            return LuckyGiftItem(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the Creator contract uses when
         * unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<LuckyGiftItem?> {
            return arrayOfNulls(size)
        }
    }


}
