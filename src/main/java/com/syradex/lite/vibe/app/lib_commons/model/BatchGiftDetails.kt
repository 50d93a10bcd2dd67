/*
 * Holds one recipient's entry in a batch gift, filled by Gson from the serialized JSON names, and
 * passes between Android components as a Parcelable whose write and read order must match.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BatchGiftDetails(
    @SerializedName("to_uid")
    var toUid: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("specie")
    val specie: Int = 0,
    @SerializedName("specie_type")
    val specieType: Int = 0,
    @SerializedName("record_id")
    var recordId: String? = null,
    @SerializedName("extra_specie")
    var extraSpecie: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes string, string, int, int, string, int in that order; createFromParcel reads the same
     * sequence, so any added or moved field must change both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toUid)
        dest.writeString(nickname)
        dest.writeInt(specie)
        dest.writeInt(specieType)
        dest.writeString(recordId)
        dest.writeInt(extraSpecie)
    }

    companion object CREATOR : Parcelable.Creator<BatchGiftDetails> {
        override fun createFromParcel(parcel: Parcel): BatchGiftDetails {
            return BatchGiftDetails(
                toUid = parcel.readString(),
                nickname = parcel.readString(),
                specie = parcel.readInt(),
                specieType = parcel.readInt(),
                recordId = parcel.readString(),
                extraSpecie = parcel.readInt(),
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<BatchGiftDetails?> {
            return arrayOfNulls(size)
        }
    }
}
