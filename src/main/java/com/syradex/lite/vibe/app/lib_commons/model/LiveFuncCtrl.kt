/*
 * Carries seven on/off flags bound to JSON keys by Gson and passes them between Android components
 * as a Parcelable. writeToParcel stores each flag as an int, 1 or 0, and Creator.createFromParcel
 * reads them back in the same fixed order. That shared order is the only thing tying each int to
 * its field, so the two methods must always change together. toString builds its text from an
 * encoded prefix and helper appenders.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import app.room.query.BoolFormatter
import app.strings.ReviewConfig
import text.BooleanAppender
import com.google.gson.annotations.SerializedName

data class LiveFuncCtrl(
    @SerializedName("gift_box")
    val giftBox: Boolean = false,

    @SerializedName("game")
    val game: Boolean = false,

    @SerializedName("super_win")
    val superWin: Boolean = false,

    @SerializedName("banner")
    val banner: Boolean = false,

    @SerializedName("game_banner")
    val gameBanner: Boolean = false,

    @SerializedName("wish_gift")
    val wishGift: Boolean = false,

    @SerializedName("coin_rank")
    val coinRank: Boolean = false
) : Parcelable {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decode("PmziJyrgGxvp,kmjxFs|A"))
        BooleanAppender.appendBoolean(sb, giftBox, "0 keqiA")
        BooleanAppender.appendBoolean(sb, game, "0 wytiv[mrA")
        BooleanAppender.appendBoolean(sb, superWin, "0 ferrivA")
        BooleanAppender.appendBoolean(sb, banner, "0 keqiFerrivA")
        BooleanAppender.appendBoolean(sb, gameBanner, "0 {mwlKmjxA")
        BooleanAppender.appendBoolean(sb, wishGift, "0 gsmrVeroA")
        // The last flag is written by a separate finishing helper that also appends the closing
        // ')'.
        return BoolFormatter.finishWithBool(sb, coinRank, ')')
    }

    /**
     * Parcel fields carry no names and are read by position. Any nonzero int becomes true. A field
     * added in writeToParcel must be read at the same spot here.
     */
    class Creator : Parcelable.Creator<LiveFuncCtrl> {
        override fun createFromParcel(parcel: Parcel) = LiveFuncCtrl(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<LiveFuncCtrl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveFuncCtrl> = Creator()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in constructor order, giftBox first and coinRank last, matching createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (giftBox) 1 else 0)
        parcel.writeInt(if (game) 1 else 0)
        parcel.writeInt(if (superWin) 1 else 0)
        parcel.writeInt(if (banner) 1 else 0)
        parcel.writeInt(if (gameBanner) 1 else 0)
        parcel.writeInt(if (wishGift) 1 else 0)
        parcel.writeInt(if (coinRank) 1 else 0)
    }
}
