/*
 * SyviNexData is a Parcelable record of five optional strings, an expiry Long and an optional
 * nested ChatFrameItem. The nested item is parcelled as an Int flag followed by ChatFrameItem's
 * own six strings, and on reading the flag is checked before delegating to ChatFrameItem.CREATOR,
 * so the two classes' layouts are coupled. Equality and hashing include the nested item and
 * therefore rely on ChatFrameItem's own equals and hashCode. rscUrl is a var that still takes part
 * in both.
 */
package com.syradex.lite.vibe.app.data.model.user

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper
import unnamed.LogHelper

class SyviNexData(
    val name: String? = null,
    val rscType: String? = null,
    val icon: String? = null,
    val animUrl: String? = null,
    var rscUrl: String? = null,
    val expireAt: Long = 0L,
    val chatFrameRsc: ChatFrameItem? = null
) : Parcelable{
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("HviwwYtHexe,reqiA"))
        ImageProxyHelper.append(builder, name, "0 vwgX}tiA")
        ImageProxyHelper.append(builder, rscType, "0 mgsrA")
        ImageProxyHelper.append(builder, icon, "0 ermqYvpA")
        ImageProxyHelper.append(builder, animUrl, "0 vwgYvpA")
        ImageProxyHelper.append(builder, rscUrl, "0 i|tmviExA")
        // expireAt is the only Long field, so it is appended through LogHelper.append instead of
        // ImageProxyHelper.append.
        LogHelper.append(builder, expireAt, "0 glexJveqiVwgA")
        // StringBuilder.append(Any?) writes "null" when chatFrameRsc is absent and otherwise calls
        // ChatFrameItem.toString.
        return builder.append(chatFrameRsc).append(')').toString()
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyviNexData) {
            return false
        }

        if(this.name != other.name) return false
        if(this.rscType != other.rscType) return false
        if(this.icon != other.icon) return false
        if(this.animUrl != other.animUrl) return false
        if(this.rscUrl != other.rscUrl) return false
        if(this.expireAt != other.expireAt) return false
        // This comparison delegates to ChatFrameItem.equals, which compares all six of its URLs.
        if(this.chatFrameRsc != other.chatFrameRsc) return false

        return true
    }

    override fun hashCode(): Int {
        var retval = 0
        retval = ((retval * 31) + (if(this.name == null) 0 else this.name!!.hashCode()))
        retval = ((retval * 31) + (if(this.rscType == null) 0 else this.rscType!!.hashCode()))
        retval = ((retval * 31) + (if(this.icon == null) 0 else this.icon!!.hashCode()))
        retval = ((retval * 31) + (if(this.animUrl == null) 0 else this.animUrl!!.hashCode()))
        retval = ((retval * 31) + (if(this.rscUrl == null) 0 else this.rscUrl!!.hashCode()))
        // Long.hashCode folds the high 32 bits into the low ones with xor, so expireAt = 0
        // contributes 0 and expireAt = 1 contributes 1.
        retval = ((retval * 31) + this.expireAt.hashCode())
        retval = ((retval * 31) + (if(this.chatFrameRsc == null) 0 else this.chatFrameRsc!!.hashCode()))
        return retval
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.rscType)
        parcel.writeString(this.icon)
        parcel.writeString(this.animUrl)
        parcel.writeString(this.rscUrl)
        parcel.writeLong(this.expireAt)
        // The flag tells the reader whether a ChatFrameItem payload follows: 0 for null, 1 for
        // present. Without it, the reader could not tell an absent item from the next bytes.
        if(this.chatFrameRsc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.chatFrameRsc.writeToParcel(parcel, flags)
        }
    }

    class SyviNexDataCreator: Parcelable.Creator<SyviNexData> {
        /**
         * The reads follow the write order, with left-to-right argument evaluation guaranteeing
         * the sequence. A flag of 0 yields null, and any other value reads a ChatFrameItem, so
         * only 0 and 1 are ever written but any nonzero flag is accepted.
         */
        override fun createFromParcel(parcel: Parcel) =
            SyviNexData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                if(parcel.readInt() == 0) null else ChatFrameItem.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int) = arrayOfNulls<SyviNexData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyviNexData> = SyviNexDataCreator()
    }
}
