/*
 * Carries an invitation to a live room: a target uid, optional guide data and a source string. It
 * travels between components as a Parcelable. writeToParcel and createFromParcel must keep the
 * order toUid, guideData, source. equals and hashCode cover those same three properties.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.GuideData
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

/**
 * toUid and source are private, non-null and default to an empty string. source has no
 * SerializedName.
 */
data class InviteLiveRoomCmd(
    @SerializedName("to_uid")
    private val toUid: String = "",
    @SerializedName("guide_data")
    val guideData: GuideData? = null,
    private val source: String = "",
) : NotificationCmd(), Parcelable {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("MrzmxiPmziVssqGqh,xsYmhA"))
        ImageProxyHelper.append(builder, toUid, "0 kymhiHexeA")
        // guideData is appended directly, so a null value appears as the text null before the
        // source label.
        return al_2.al(builder.append(guideData).append(ReviewConfig.decodeString("0 wsyvgiA")), source, ')')
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteLiveRoomCmd) return false
        if (toUid != other.toUid) return false
        if (guideData != other.guideData) return false
        if (source != other.source) return false
        return true
    }

    /**
     * All-default values give 0, since the empty string hashes to 0 and null guideData adds 0.
     */
    override fun hashCode(): Int {
        var result = toUid.hashCode() * 31
        result = (result + (guideData?.hashCode() ?: 0)) * 31
        return source.hashCode() + result
    }

    /**
     * guideData goes through writeParcelable, which also handles null. The two strings are never
     * null here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toUid)
        parcel.writeParcelable(guideData, flags)
        parcel.writeString(source)
    }

    class Creator : Parcelable.Creator<InviteLiveRoomCmd> {
        override fun createFromParcel(parcel: Parcel): InviteLiveRoomCmd {
            // The !! on the strings holds because writeToParcel always writes non-null strings.
            // guideData is read with this class's class loader so its type can be found.
            return InviteLiveRoomCmd(parcel.readString()!!, parcel.readParcelable<GuideData>(InviteLiveRoomCmd::class.java.classLoader), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InviteLiveRoomCmd?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteLiveRoomCmd> = Creator()
    }
}
