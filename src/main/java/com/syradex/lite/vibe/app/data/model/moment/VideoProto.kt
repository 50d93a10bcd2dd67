/*
 * Carries a video's type, address, preview address and duration as a Parcelable value. The type
 * goes into the parcel as a flag followed by its constant name. Both addresses are written
 * directly, since the parcel accepts and returns null strings. createFromParcel reads all four
 * back in the same order, and equals and hashCode cover the same four fields.
 */
package com.syradex.lite.vibe.app.data.model.moment

import android.os.Parcel
import android.os.Parcelable
import media.VideoType

data class VideoProto(
    val videoType: VideoType? = null,
    val url: String? = null,
    val previewUrl: String? = null,
    val duration: Int = 0
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoProto) return false

        var isSameObject = true

        if (videoType != other.videoType) {
            isSameObject = false
        } else if (url != other.url) {
            isSameObject = false
        } else if (previewUrl != other.previewUrl) {
            isSameObject = false
        } else if (duration != other.duration) {
            isSameObject = false
        }

        return isSameObject
    }

    override fun hashCode(): Int {
        var result = videoType?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        // Duration is already an Int, so it is added without folding. A VideoProto with every
        // nullable field null and duration 5 hashes to 5.
        result = 31 * result + duration
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a missing video type, 1 a present one
        if (videoType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(videoType!!.name)
        }
        parcel.writeString(url)
        parcel.writeString(previewUrl)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoProto> {
            override fun newArray(size: Int) = arrayOfNulls<VideoProto>(size)

            override fun createFromParcel(parcel: Parcel): VideoProto = VideoProto(
                videoType = if (parcel.readInt() == 0) {
                    null
                } else {
                    VideoType.valueOf(
                        parcel.readString()!!
                    )
                },
                url = parcel.readString(),
                previewUrl = parcel.readString(),
                duration = parcel.readInt()
            )
        }
    }
}
