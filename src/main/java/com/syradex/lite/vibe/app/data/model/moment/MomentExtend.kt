/*
 * Bundles an optional user profile, extension data and package item attached to a moment, and
 * parcels them as three flag-prefixed nested objects. writeToParcel and Creator.createFromParcel
 * both walk userInfo, extendData and packageItem in that one order, each preceded by an int that
 * is 0 for null or 1 for present. equals and hashCode use all three values, so two instances with
 * all parts null are equal and both hash to 0.
 */
package com.syradex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.data.model.user.PackageItem
import com.syradex.lite.vibe.app.data.model.user.UserInfo

class MomentExtend(
    var userInfo: UserInfo?,
    var extendData: MomentExtendData?,
    var packageItem: PackageItem?
) : Parcelable {

    /**
     * Builds an empty instance with every part null; it parcels as three 0 flags.
     */
    constructor() : this(null, null, null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentExtend> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MomentExtend) return false
        if (userInfo != other.userInfo) return false
        if (extendData != other.extendData) return false
        if (packageItem != other.packageItem) return false
        return true
    }

    override fun hashCode(): Int {
        // Null parts contribute 0, so hashCode stays defined for any mix of missing values.
        var result = userInfo?.hashCode() ?: 0
        result = 31 * result + (extendData?.hashCode() ?: 0)
        result = 31 * result + (packageItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decodeString("QsqirxI|xirh,ywivMrjsA"))
        sb.append(userInfo)
        sb.append(ReviewConfig.decodeString("0 i|xirhHexeA"))
        sb.append(extendData)
        sb.append(ReviewConfig.decodeString("0 tegoekiMxiqA"))
        sb.append(packageItem)
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val userInfo = this.userInfo
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }
        val extendData = this.extendData
        if (extendData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extendData.writeToParcel(parcel, flags)
        }
        val packageItem = this.packageItem
        if (packageItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packageItem.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<MomentExtend> {
        override fun createFromParcel(parcel: Parcel): MomentExtend {
            // Positional arguments evaluate left to right, so the three flag reads line up with
            // userInfo, extendData and packageItem as written. A flag consumed out of order would
            // shift every later read.
            return MomentExtend(
                if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MomentExtendData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PackageItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MomentExtend?> {
            return arrayOfNulls(size)
        }
    }
}
