/*
 * Holds one round's identifiers, status, optional timing and optional result, and makes them
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, passing the nested timing and result to their own creators. Any
 * change to one side must be mirrored on the other. equals and hashCode cover the same five
 * fields, so equal objects hash alike.
 */
package com.syradex.lite.vibe.app.data.model.melrara

import android.os.Parcel
import android.os.Parcelable
import melrara.MelraRaStatus

data class MelraRaInfo(
    val liveId: String = "",
    val roundId: String = "",
    val status: MelraRaStatus = MelraRaStatus.PICK_ME_STATUS_NONE,
    val timeInfo: MelraRaTimeInfo? = null,
    val result: MelraRaResult? = null
) : Parcelable {
    /**
     * Compares fields one at a time and stops at the first that differs. Nested parts use their
     * own equals, and two null parts count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelraRaInfo) return false

        var isSameObject = true

        if (liveId != other.liveId) {
            isSameObject = false
        } else if (roundId != other.roundId) {
            isSameObject = false
        } else if (status != other.status) {
            isSameObject = false
        } else if (timeInfo != other.timeInfo) {
            isSameObject = false
        } else if (result != other.result) {
            isSameObject = false
        }

        return isSameObject
    }

    override fun hashCode(): Int {
        // Starts from liveId and folds in each later field by multiplying by 31; a missing timing
        // or result adds 0.
        var result = liveId.hashCode()
        result = 31 * result + roundId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (timeInfo?.hashCode() ?: 0)
        result = 31 * result + (this.result?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveId)
        parcel.writeString(roundId)
        // Status is stored by constant name and read back with valueOf, which throws on a name
        // MelraRaStatus lacks.
        parcel.writeString(status.name)
        // Each optional part is preceded by 0 when missing, 1 when present
        if (timeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested writer appends its fields right after the flag, which is where the
            // matching reader looks for them.
            timeInfo!!.writeToParcel(parcel, flags)
        }
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MelraRaInfo> {
            override fun newArray(size: Int) = arrayOfNulls<MelraRaInfo>(size)

            // The !! on each string read holds for parcels made by writeToParcel, since those
            // strings come from non-null properties.
            override fun createFromParcel(parcel: Parcel): MelraRaInfo = MelraRaInfo(
                liveId = parcel.readString()!!,
                roundId = parcel.readString()!!,
                status = MelraRaStatus.valueOf(
                    parcel.readString()!!
                ),
                timeInfo = if (parcel.readInt() == 0) null else MelraRaTimeInfo.CREATOR.createFromParcel(
                    parcel
                ),
                result = if (parcel.readInt() == 0) null else MelraRaResult.CREATOR.createFromParcel(
                    parcel
                )
            )
        }
    }
}
