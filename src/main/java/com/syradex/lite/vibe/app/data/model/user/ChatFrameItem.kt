/*
 * ChatFrameItem is a Parcelable value holder for six optional URL strings, with equality and
 * hashing over all six and a parcel form that writes them in declaration order. The nested creator
 * reads them back in that same order, so writeToParcel and createFromParcel must change together;
 * adding or reordering a field on one side only shifts every later string into the wrong slot.
 * lowerRightUrl is the only var, yet it still feeds equals and hashCode, so changing it while the
 * item is a key in a hash-based map or set makes it unreachable there.
 */
package com.syradex.lite.vibe.app.data.model.user

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

class ChatFrameItem(
    val backgroundUrl: String? = null,
    val backgroundIosUrl: String? = null,
    val upperLeftUrl: String? = null,
    val upperRightUrl: String? = null,
    val lowerLeftUrl: String? = null,
    var lowerRightUrl: String? = null,
): Parcelable {
    override fun toString(): String {
        val builder = StringBuilder()
        // The first five fields each go through ImageProxyHelper.append with their own encoded
        // label, while lowerRightUrl goes through the final call together with the closing ')'.
        builder.append(ReviewConfig.decode("GlexJveqiMxiq,fegokvsyrhYvpA"))
        ImageProxyHelper.append(builder, backgroundUrl, "0 fegokvsyrhMswYvpA")
        ImageProxyHelper.append(builder, backgroundIosUrl, "0 yttivPijxYvpA")
        ImageProxyHelper.append(builder, upperLeftUrl, "0 yttivVmklxYvpA")
        ImageProxyHelper.append(builder, upperRightUrl, "0 ps{ivPijxYvpA")
        ImageProxyHelper.append(builder, lowerLeftUrl, "0 ps{ivVmklxYvpA")
        return androidx.appcompat.view.menu.al_2.al(builder, lowerRightUrl, ')')
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatFrameItem) {
            return false
        }

        if(this.backgroundUrl != other.backgroundUrl) return false
        if(this.backgroundIosUrl != other.backgroundIosUrl) return false
        if(this.upperLeftUrl != other.upperLeftUrl) return false
        if(this.upperRightUrl != other.upperRightUrl) return false
        if(this.lowerLeftUrl != other.lowerLeftUrl) return false
        if(this.lowerRightUrl != other.lowerRightUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var retval = 0
        // The hash starts at 0 and folds each field in as retval * 31 + fieldHash, with null
        // counting as 0, and Int overflow simply wraps. For example, an item whose only non-null
        // field is lowerRightUrl = "a" hashes to 97, because every earlier step stays 0.
        retval = ((retval * 31) + (if(this.backgroundUrl == null) 0 else this.backgroundUrl!!.hashCode()))
        retval = ((retval * 31) + (if(this.backgroundIosUrl == null) 0 else this.backgroundIosUrl!!.hashCode()))
        retval = ((retval * 31) + (if(this.upperLeftUrl == null) 0 else this.upperLeftUrl!!.hashCode()))
        retval = ((retval * 31) + (if(this.upperRightUrl == null) 0 else this.upperRightUrl!!.hashCode()))
        retval = ((retval * 31) + (if(this.lowerLeftUrl == null) 0 else this.lowerLeftUrl!!.hashCode()))
        retval = ((retval * 31) + (if(this.lowerRightUrl == null) 0 else this.lowerRightUrl!!.hashCode()))
        return retval
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so absent URLs round-trip as null. The write order here is the
        // read order in createFromParcel.
        parcel.writeString(this.backgroundUrl)
        parcel.writeString(this.backgroundIosUrl)
        parcel.writeString(this.upperLeftUrl)
        parcel.writeString(this.upperRightUrl)
        parcel.writeString(this.lowerLeftUrl)
        parcel.writeString(this.lowerRightUrl)
    }

    class ChatFrameItemCreator: Parcelable.Creator<ChatFrameItem> {
        /**
         * Each readString result may be null and is passed straight into a nullable parameter.
         * Arguments are evaluated left to right, so the reads match the write order.
         */
        override fun createFromParcel(parcel: Parcel) = ChatFrameItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ChatFrameItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatFrameItem> = ChatFrameItemCreator()
    }
}
