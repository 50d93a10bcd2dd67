/*
 * Carries a moment's deeplink, follow status, call permission flag and optional live status, with
 * support for parceling, equality and debug text. Strings go into the parcel directly, canCall
 * goes in as an int 1 or 0, and liveStatus goes in as a presence flag followed by the enum
 * constant's name. createFromParcel reads them back in the same order.
 */
package com.syradex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import format.BooleanAppender
import enums.LiveStatus
import unnamed.ImageProxyHelper

class MomentExtendData(
    var deeplink: String?,
    var followStatus: String?,
    var canCall: Boolean,
    var liveStatus: LiveStatus?
) : Parcelable {

    constructor() : this(null, null, false, null)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentExtendData> = Creator()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decodeString("QsqirxI|xirhHexe,hiitpmroA"))
        ImageProxyHelper.appendPair(sb, deeplink, "0 jspps{WxexywA")
        ImageProxyHelper.appendPair(sb, followStatus, "0 gerGeppA")
        BooleanAppender.appendBoolean(sb, canCall, "0 pmziWxexywA")
        sb.append(liveStatus)
        sb.append(')')
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MomentExtendData) return false
        if (deeplink != other.deeplink) return false
        if (followStatus != other.followStatus) return false
        if (canCall != other.canCall) return false
        if (liveStatus != other.liveStatus) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deeplink?.hashCode() ?: 0
        result = 31 * result + (followStatus?.hashCode() ?: 0)
        // 1231 and 1237 are the values that java.lang.Boolean.hashCode uses for true and false.
        result = 31 * result + if (canCall) 1231 else 1237
        result = 31 * result + (liveStatus?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplink)
        parcel.writeString(followStatus)
        parcel.writeInt(if (canCall) 1 else 0)
        val liveStatus = this.liveStatus
        if (liveStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is written by name, not ordinal, so reordering LiveStatus constants does
            // not change what is read. Renaming a constant makes valueOf throw
            // IllegalArgumentException on read.
            parcel.writeString(liveStatus.name)
        }
    }

    class Creator : Parcelable.Creator<MomentExtendData> {
        override fun createFromParcel(parcel: Parcel): MomentExtendData {
            // readString may return null for the two strings, and that null is kept. The !! only
            // applies after a 1 flag, where a name was always written.
            return MomentExtendData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else LiveStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MomentExtendData?> {
            return arrayOfNulls(size)
        }
    }
}
