package com.syradex.lite.vibe.app.data.model.user

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig

/**
 * Both frames are optional, and each is parcelled as an int flag followed by its SyviNexData
 * payload.
 */
class PackageItem(
    val avatarFrame: SyviNexData? = null,
    val chatFrame: SyviNexData? = null,
): Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageItem) {
            return false
        }

        if(this.avatarFrame != other.avatarFrame) return false
        if(this.chatFrame != other.chatFrame) return false

        return true
    }

    override fun hashCode(): Int {
        var retval = 0
        retval = ((retval * 31) + (if(this.avatarFrame == null) 0 else this.avatarFrame!!.hashCode()))
        retval = ((retval * 31) + (if(this.chatFrame == null) 0 else this.chatFrame!!.hashCode()))
        return retval
    }

    /**
     * A null frame prints as "null" through string concatenation.
     */
    override fun toString(): String {
        return ReviewConfig.decode("TegoekiMxiq,ezexevJveqiA") + avatarFrame +
                ReviewConfig.decode("0 glexJveqiA") + chatFrame +
                ")"
    }

    /**
     * avatarFrame must be written first, because the creator reads its flag and body before
     * chatFrame's.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(this.avatarFrame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.avatarFrame.writeToParcel(parcel, flags)
        }
        if(this.chatFrame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.chatFrame.writeToParcel(parcel, flags)
        }
    }

    class PackageItemCreator: Parcelable.Creator<PackageItem> {
        /**
         * The two conditions are written inversely but agree: 0 means null and anything else reads
         * a SyviNexData. Arguments run left to right, so the first flag belongs to avatarFrame.
         */
        override fun createFromParcel(parcel: Parcel) =
            PackageItem(
                if(parcel.readInt() == 0) null else SyviNexData.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() != 0) SyviNexData.CREATOR.createFromParcel(parcel) else null,
            )

        override fun newArray(size: Int) = arrayOfNulls<PackageItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageItem> = PackageItemCreator()
    }
}
