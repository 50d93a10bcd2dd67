/*
 * Holds one item of a publish record: an integer id, an item URL and a creation time, parceled as
 * an int, a string and a long in that order. Defaults let it be built with no arguments. equals
 * and hashCode use all three values.
 */
package com.syradex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper
import unnamed.StringHelper
import unnamed.TextHelper

class PublishMomentRecordContentInfo(
    val id: Int = 0,
    var itemUrl: String? = null,
    var ctime: Long = 0L
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublishMomentRecordContentInfo> = Creator()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decodeString("TyfpmwlQsqirxVigsvhGsrxirxMrjs,mhA"))
        StringHelper.appendIndexed(sb, id, "0 mxiqYvpA")
        ImageProxyHelper.appendPair(sb, itemUrl, "0 gxmqiA")
        return TextHelper.appendLongChar(sb, ctime, ')')
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublishMomentRecordContentInfo) return false
        if (id != other.id) return false
        if (itemUrl != other.itemUrl) return false
        if (ctime != other.ctime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (itemUrl?.hashCode() ?: 0)
        // ctime is folded to an Int by xoring its upper and lower 32 bits. For example, 2^32 + 7
        // gives 1 xor 7 = 6.
        result = 31 * result + ctime.xor(ctime.ushr(32)).toInt()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(itemUrl)
        parcel.writeLong(ctime)
    }

    class Creator : Parcelable.Creator<PublishMomentRecordContentInfo> {
        override fun createFromParcel(parcel: Parcel): PublishMomentRecordContentInfo {
            return PublishMomentRecordContentInfo(
                id = parcel.readInt(),
                itemUrl = parcel.readString(),
                ctime = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PublishMomentRecordContentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
