/*
 * Holds a link's type, icon, title and URL, and parcels them so that the Parcel constructor reads
 * them back in the order writeToParcel writes them.
 */
package com.syradex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import enums.LinkType

data class LinkProto(val linkType: LinkType?, val icon: String?, val title: String?, val url: String?) :
    Parcelable {
    constructor(source: Parcel) : this(
        if (source.readInt() != 0) LinkType.valueOf(source.readString()!!) else null,
        source.readString(),
        source.readString(),
        source.readString()
    )

    constructor() : this(null, null,
        null, null)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Only the type needs a presence flag. The three strings rely on Parcel storing null
        // strings directly, so a null icon, title or url reads back as null.
        if (linkType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(linkType!!.name)
        }
        writeString(icon)
        writeString(title)
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkProto> = object :
            Parcelable.Creator<LinkProto> {
            override fun createFromParcel(source: Parcel): LinkProto = LinkProto(source)

            override fun newArray(size: Int): Array<LinkProto?> = arrayOfNulls(size)

        }
    }

}
