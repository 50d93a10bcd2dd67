/*
 * Describes a picked video by its URI, name, duration, size and type, with an optional URI of a
 * compressed copy, exposed through FileInfo and GpPickMediaFileInfo. It is flattened to a Parcel
 * by hand and rebuilt by the nested Creator, so both must keep one field order.
 */
package com.syradex.lite.vibe.app.lib_commons.model.video

import kotlinx.parcelize.parcelableCreator
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class VideoInfo(
    val uri: Uri,
    val name: String,
    val duration: Long,
    val size: Long,
    var type: VideoType,
    // Compressed copy of the video, if any
    var compressedUri: Uri? = null
) : FileInfo, GpPickMediaFileInfo, Parcelable {

    /**
     * contentUri and uri both return the original uri, never compressedUri.
     */
    override fun contentUri(): Uri {
        return uri
    }

    override fun uri(): Uri {
        return uri
    }

    override fun fileType(): FileType {
        return type
    }

    /**
     * The order must match createFromParcel; type writes itself and is read back through
     * VideoType's creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeLong(duration)
        parcel.writeLong(size)
        type.writeToParcel(parcel, flags)
        parcel.writeParcelable(compressedUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(parcel: Parcel): VideoInfo {
            // A null uri or name throws at the !! checks.
            return VideoInfo(
                parcel.readParcelable(VideoInfo::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcelableCreator<VideoType>().createFromParcel(parcel),
                parcel.readParcelable(VideoInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, as Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfo> = Creator()
    }

}
