package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The activity a gift belongs to (GiftInfo.giftActivityInfo): where its banner leads and where
 * its rank page is (GiftDeeplinkAction, SlRankDeeplinkAction).
 */
data class GiftActivityInfo(
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("sl_rank_deeplink") val slRankDeeplink: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplink)
        parcel.writeString(slRankDeeplink)
    }

    /** Reads the fields in the order writeToParcel writes them (GiftInfo reads it through it). */
    companion object CREATOR : Parcelable.Creator<GiftActivityInfo> {
        override fun createFromParcel(parcel: Parcel): GiftActivityInfo = GiftActivityInfo(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<GiftActivityInfo?> = arrayOfNulls(size)
    }
}
