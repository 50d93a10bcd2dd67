package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One of a gift's send amounts (GiftInfo.giftAmountList); [isDefault] 1 marks the preselected one. */
data class GiftCountGear(
    @SerializedName("amount") val amount: Int = 0,
    @SerializedName("is_default") val isDefault: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeInt(isDefault)
    }

    /** Reads the fields in the order writeToParcel writes them (GiftInfo reads its list through it). */
    companion object CREATOR : Parcelable.Creator<GiftCountGear> {
        override fun createFromParcel(parcel: Parcel): GiftCountGear = GiftCountGear(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<GiftCountGear?> = arrayOfNulls(size)
    }
}
