/*
 * Groups a moment's attachment type with optional lists of images, videos and links, and flattens
 * them into a Parcel. writeToParcel and the Parcel constructor mirror each other field by field.
 * Each list item is written and read through its own type's writeToParcel and CREATOR, so those
 * classes must also keep their read and write order in step.
 */
package com.syradex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import enums.AttachmentType
import java.util.ArrayList

data class AttachmentsProto(val type: AttachmentType?, val images: List<ImageProto>?, val videos: List<VideoProto>?, val links: List<LinkProto>?) :
    Parcelable {

    // Each list is stored as a presence flag, then its size, then every item in order.
    constructor(source: Parcel) : this(
        if (source.readInt() != 0) AttachmentType.valueOf(source.readString()!!) else null,
        if (source.readInt() != 0) {
            // For example, two images are read back as flag 1, count 2, then two ImageProto
            // records. A null list is only flag 0, with no count after it.
            val count = source.readInt()
            val images =
                ArrayList<ImageProto>(count)
            for (index in 0 until count) {
                images.add(ImageProto.CREATOR.createFromParcel(source))
            }
            images
        } else null,
        if (source.readInt() != 0) {
            val count = source.readInt()
            val videos =
                ArrayList<VideoProto>(count)
            for (index in 0 until count) {
                videos.add(VideoProto.CREATOR.createFromParcel(source))
            }
            videos
        } else null,
        if (source.readInt() != 0) {
            val count = source.readInt()
            val links =
                ArrayList<LinkProto>(count)
            for (index in 0 until count) {
                links.add(LinkProto.CREATOR.createFromParcel(source))
            }
            links
        } else null
    )

    constructor() : this(null, null,
        null, null)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The enum travels by name and is restored with valueOf, which throws on an unknown name.
        // Renaming or removing an AttachmentType constant therefore breaks reading older parcels.
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(type!!.name)
        }
        if (images == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes before the items so the reader knows how many records to consume. An
            // empty list still writes flag 1 and size 0, and reads back as an empty list, not
            // null.
            writeInt(images!!.size)
            for (img in images!!) {
                img.writeToParcel(dest, flags)
            }
        }
        if (videos == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(videos!!.size)
            for (v in videos!!) {
                v.writeToParcel(dest, flags)
            }
        }
        if (links == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(links!!.size)
            for (l in links!!) {
                l.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentsProto> = object :
            Parcelable.Creator<AttachmentsProto> {
            override fun createFromParcel(source: Parcel): AttachmentsProto = AttachmentsProto(source)

            override fun newArray(size: Int): Array<AttachmentsProto?> = arrayOfNulls(size)

        }
    }

}
