/*
 * Carries a notification command with a target user id and optional guide data, read from the JSON
 * names "to_uid" and "guide_data" through Gson's SerializedName, and passable between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel form a pair that must
 * keep the same field order.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd.user

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.GuideData
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import unnamed.ImageProxyHelper

data class CallEndToLiveRoomCmd(
        @SerializedName("to_uid")
        val toUid: String? = "",
        @SerializedName("guide_data")
        val guideData: GuideData? = null
) : NotificationCmd(), Parcelable {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("GeppIrhXsPmziVssqGqh,xsYmhA"))
        ImageProxyHelper.append(builder, toUid, "0 kymhiHexeA")
        return builder.append(guideData).append(')').toString()
    }

    /**
     * Writes toUid before guideData, and createFromParcel reads them back in this exact order, so
     * a new field must be appended at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toUid)
        parcel.writeParcelable(guideData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<CallEndToLiveRoomCmd> {
        override fun createFromParcel(parcel: Parcel): CallEndToLiveRoomCmd {
            // readString may return null, so a parcel written with a null id yields toUid = null
            // rather than the "" default.
            return CallEndToLiveRoomCmd(
                    parcel.readString(),
                    parcel.readParcelable(CallEndToLiveRoomCmd::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<CallEndToLiveRoomCmd?> {
            return arrayOfNulls(size)
        }
    }
}
