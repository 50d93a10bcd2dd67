/*
 * Holds one image's type, URL and pixel dimensions, and parcels them in a fixed order: type flag
 * and name, url, width, height.
 */
package com.syradex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import enums.ImageType

data class ImageProto(val imageType: ImageType?, val url: String?, val width: Int, val height: Int) :
    Parcelable {
    constructor(source: Parcel) : this(
        if (source.readInt() != 0) ImageType.valueOf(source.readString()!!) else null,
        source.readString(),
        source.readInt(),
        source.readInt()
    )

    constructor() : this(null, null, 0, 0)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The type is written as a presence int plus the enum's name and is read back with
        // ImageType.valueOf. Constant names must therefore match between the writer and the
        // reader.
        if (imageType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(imageType!!.name)
        }
        writeString(url)
        writeInt(width)
        writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageProto> = object :
            Parcelable.Creator<ImageProto> {
            override fun createFromParcel(source: Parcel): ImageProto = ImageProto(source)

            override fun newArray(size: Int): Array<ImageProto?> = arrayOfNulls(size)

        }
    }

}
