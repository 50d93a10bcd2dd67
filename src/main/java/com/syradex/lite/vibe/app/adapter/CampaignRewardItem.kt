/*
 * Holds an image URL and a text that Android can pass between components as a Parcelable, writing
 * and reading the two strings in one fixed order.
 */
package com.syradex.lite.vibe.app.adapter

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

data class CampaignRewardItem(
    val imageUrl:String,
    val text:String
):Parcelable{

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("GeqtemkrVi{evhMxiq,mqekiYvpA"))
        ImageProxyHelper.append(builder, imageUrl, "0 xi|xA")
        return androidx.appcompat.view.menu.al_2.al(builder, text, ')')
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignRewardItem> {
        /**
         * Reads imageUrl then text, matching writeToParcel; the non-null assertions hold for
         * parcels written here because both fields are non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): CampaignRewardItem {
            return CampaignRewardItem(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CampaignRewardItem?> {
            return arrayOfNulls(size)
        }
    }

}
