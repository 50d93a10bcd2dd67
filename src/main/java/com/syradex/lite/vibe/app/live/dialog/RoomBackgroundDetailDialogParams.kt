/*
 * Moves the parameters of a room background detail dialog through a Parcel: the live id, item id,
 * image, detail and animation URLs, and the required level. writeToParcel writes the five strings
 * and then the level. The creator reads them back in exactly that order, so adding a field means
 * changing both sides together.
 */
package com.syradex.lite.vibe.app.live.dialog

import android.os.Parcel
import android.os.Parcelable

data class RoomBackgroundDetailDialogParams(
    private val liveId: String,
    val itemId: String,
    private val imgUrl: String,
    val detailUrl: String,
    val animUrl: String,
    val requireLevel: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(liveId)
        dest.writeString(itemId)
        dest.writeString(imgUrl)
        dest.writeString(detailUrl)
        dest.writeString(animUrl)
        // The Int goes last, and moving it would shift every read in createFromParcel.
        dest.writeInt(requireLevel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomBackgroundDetailDialogParams> = RoomBackgroundDetailParamsCreator()
    }

    class RoomBackgroundDetailParamsCreator : Parcelable.Creator<RoomBackgroundDetailDialogParams> {
        override fun createFromParcel(source: Parcel): RoomBackgroundDetailDialogParams {
            // Each !! throws if the parcel holds a null string, because the constructor takes only
            // non-null values.
            val liveId = source.readString()!!
            val itemId = source.readString()!!
            val imgUrl = source.readString()!!
            val detailUrl = source.readString()!!
            val animUrl = source.readString()!!
            val requireLevel = source.readInt()
            return RoomBackgroundDetailDialogParams(liveId, itemId, imgUrl, detailUrl, animUrl, requireLevel)
        }

        /**
         * newArray only allocates null slots and reads nothing from the parcel.
         */
        override fun newArray(size: Int): Array<RoomBackgroundDetailDialogParams?> {
            return arrayOfNulls(size)
        }
    }
}
