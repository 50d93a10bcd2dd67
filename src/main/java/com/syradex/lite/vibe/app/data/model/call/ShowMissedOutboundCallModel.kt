/*
 * Holds a showModel flag, title and content, profile fields such as avatar, nickname, age, gender
 * and country, an intimacy level and icon, a rebate minute count and an anchor uid, and moves them
 * across Android parcels. writeToParcel and createFromParcel walk all twelve fields in declaration
 * order. Adding, removing or reordering a field therefore needs the same change in both methods
 * and in the positional constructor call. Every parameter has a default, so the class can also be
 * built with no arguments.
 */
package com.syradex.lite.vibe.app.data.model.call

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import text.BooleanAppender
import unnamed.ImageProxyHelper
import unnamed.StringHelper

data class ShowMissedOutboundCallModel(
    val showModel:Boolean = false,
    private val title:String="",
    private val content:String="",
    val avatarUrl:String="",
    val nickname:String="",
    val age: Int = 0,
    val gender:String="",
    val country:String="",
    private val intimacyLevel:Int = 0,
    val intimacyIcon:String="",
    val callRebateMinute:Int = 0,
    val anchorUid:String=""
):Parcelable {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("Wls{QmwwihSyxfsyrhGeppQship,wls{QshipA"))
        BooleanAppender.appendBoolean(builder, showModel, "0 xmxpiA")
        ImageProxyHelper.append(builder, title, "0 gsrxirxA")
        ImageProxyHelper.append(builder, content, "0 ezexevYvpA")
        ImageProxyHelper.append(builder, avatarUrl, "0 rmgoreqiA")
        ImageProxyHelper.append(builder, nickname, "0 ekiA")
        StringHelper.appendInt(builder, age, "0 kirhivA")
        ImageProxyHelper.append(builder, gender, "0 gsyrxv}A")
        ImageProxyHelper.append(builder, country, "0 mrxmqeg}PizipA")
        StringHelper.appendInt(builder, intimacyLevel, "0 mrxmqeg}MgsrA")
        ImageProxyHelper.append(builder, intimacyIcon, "0 geppVifexiQmryxiA")
        StringHelper.appendInt(builder, callRebateMinute, "0 erglsvYmhA")
        return androidx.appcompat.view.menu.al_2.al(builder, anchorUid, ')')
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag goes out as 1 for true and 0 for false; createFromParcel treats any non-zero
        // int as true.
        parcel.writeInt(if (showModel) 1 else 0)
        // The private title and content are parcelled too, so a round trip keeps them even though
        // outside code cannot read them.
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(avatarUrl)
        parcel.writeString(nickname)
        parcel.writeInt(age)
        parcel.writeString(gender)
        parcel.writeString(country)
        parcel.writeInt(intimacyLevel)
        parcel.writeString(intimacyIcon)
        parcel.writeInt(callRebateMinute)
        parcel.writeString(anchorUid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowMissedOutboundCallModel> {
        override fun createFromParcel(parcel: Parcel): ShowMissedOutboundCallModel {
            // Arguments are positional and follow the write order exactly; swapping two adjacent
            // string reads such as gender and country would still compile and silently exchange
            // their values.
            return ShowMissedOutboundCallModel(
                parcel.readInt()!=0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShowMissedOutboundCallModel?> {
            return arrayOfNulls(size)
        }
    }
}
