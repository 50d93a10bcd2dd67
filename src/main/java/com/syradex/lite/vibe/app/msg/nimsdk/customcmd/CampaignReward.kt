/*
 * Campaign reward entry with an image, a description, an amount and a number of effective days,
 * which can be passed between Android components as a Parcelable. equals and hashCode compare the
 * same four fields, and getDisplayText picks one short label. CREATOR rebuilds an instance from a
 * Parcel in the same order that writeToParcel wrote it.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import android.os.Parcel
import android.os.Parcelable
import app.activity.AppResources
import app.lazy.CommonUtils
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.R
import FormatUtil.MessageBuilder2
import unnamed.ImageProxyHelper
import unnamed.StringHelper

class CampaignReward(
    @SerializedName("img") val img: String,
    @SerializedName("description") val description: String,
    @SerializedName("amount") val amount: Int,
    @SerializedName("effective_day") val effectiveDay: Int
) : Parcelable {

    /**
     * Folds the hashes as ((img·31 + description)·31 + amount)·31 + effectiveDay, wrapping on Int
     * overflow. It uses the same fields as equals, so equal rewards get equal hashes.
     */
    override fun hashCode(): Int {
        var result = img.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + amount
        result = 31 * result + effectiveDay
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("GeqtemkrVi{evh,mqkA"))
        ImageProxyHelper.appendPair(builder, img, "0 hiwgvmtxmsrA")
        ImageProxyHelper.appendPair(builder, description, "0 eqsyrxA")
        StringHelper.appendIndexed(builder, amount, "0 ijjigxmziHe}A")
        return MessageBuilder2.appendLast(builder, effectiveDay, ')')
    }

    fun getDisplayText(): String {
        // A positive amount wins: amount 5 with effectiveDay 7 shows the multiplication sign and
        // the compact amount. Amount 0 with effectiveDay 7 formats the string resource with 7, and
        // if neither is positive the result is an empty string.
        return when {
            amount > 0 -> "×${CommonUtils.formatCompact(amount)}"
            effectiveDay > 0 -> AppResources.getFormattedString(R.string.njy, effectiveDay)
            else -> ""
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignReward) return false

        if (img != other.img) return false
        if (description != other.description) return false
        if (amount != other.amount) return false
        if (effectiveDay != other.effectiveDay) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.img)
        parcel.writeString(this.description)
        parcel.writeInt(this.amount)
        parcel.writeInt(this.effectiveDay)
    }

    companion object CREATOR : Parcelable.Creator<CampaignReward> {
        override fun createFromParcel(parcel: Parcel): CampaignReward {
            // Reads the values back in the order they were written, two strings and then two ints.
            // The non-null assertions throw if a string slot holds null.
            return CampaignReward(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CampaignReward?> {
            return arrayOfNulls(size)
        }
    }
}
