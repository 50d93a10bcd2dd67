/*
 * Immutable text value with a plain form, a rich form and a version number. It parcels as two
 * strings and a long, and compares by all three.
 */
package com.syradex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper
import unnamed.TextHelper

class RichText(
    val plain: String?,
    val rich: String?,
    val version: Long
) : Parcelable {

    /**
     * Builds empty text with both forms null and version 0; it equals any other RichText built
     * this way.
     */
    constructor() : this(null, null, 0L)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichText> = Creator()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decodeString("VmglXi|x,tpemrA"))
        ImageProxyHelper.appendPair(sb, plain, "0 vmglA")
        ImageProxyHelper.appendPair(sb, rich, "0 zivwmsrA")
        return TextHelper.appendLongChar(sb, version, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RichText) return false
        if (plain != other.plain) return false
        if (rich != other.rich) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        // A null form hashes as 0, so an empty RichText has hashCode 0.
        var result = plain?.hashCode() ?: 0
        result = 31 * result + (rich?.hashCode() ?: 0)
        result = 31 * result + version.xor(version.ushr(32)).toInt()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so null forms round-trip. The three
        // writes must stay in the order the Creator reads them.
        parcel.writeString(plain)
        parcel.writeString(rich)
        parcel.writeLong(version)
    }

    class Creator : Parcelable.Creator<RichText> {
        override fun createFromParcel(parcel: Parcel): RichText {
            return RichText(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RichText?> {
            return arrayOfNulls(size)
        }
    }
}
