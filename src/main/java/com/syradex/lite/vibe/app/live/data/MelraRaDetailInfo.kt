/*
 * Holds one round's identifiers, status code and optional time and result parts, filled from JSON
 * by Gson through the SerializedName keys and carried between Android components as a Parcelable.
 * writeToParcel emits the flat fields first and then each nested part behind a 1/0 presence flag.
 * MelraRaDetailInfoCreator, reached through CREATOR, reads that same sequence back. equals and
 * hashCode cover the same five fields, so a copy that survives a parcel round trip compares equal
 * to its source when the nested types' own equals agree.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import melrara.MelraRaStatus

/**
 * Round details parsed by Gson and passed through a Parcel. writeToParcel and
 * MelraRaDetailInfoCreator must keep the same field order.
 */
class MelraRaDetailInfo(
    @SerializedName("round_id") private val roundId: String? = "",
    @SerializedName("live_id") private val liveId: String? = "",
    @SerializedName("status") var status: Int = 0,
    @SerializedName("time_info") val timeInfo: MelraRaTimeInfo? = null,
    @SerializedName("result") private val result: MelraRaResultInfo? = null,
) : Parcelable {
    /**
     * True for either the processing or the result status. Any other value, including one not in
     * MelraRaStatus, returns false.
     */
    fun isStatusProcessingOrResult(): Boolean {
        return status == MelraRaStatus.PICK_ME_STATUS_PROCESSING.value ||
            status == MelraRaStatus.PICK_ME_STATUS_RESULT.value
    }

    @Suppress("StringBuilderVal")
    override fun toString(): String {
        // Builds a labelled dump of all five fields with labels from ReviewConfig.decode; a null
        // field is appended as the text null.
        return StringBuilder().apply {
            append(ReviewConfig.decode("TmgoQiHixempMrjs,vsyrhMhA"))
            append(roundId)
            append(ReviewConfig.decode("0 pmziMhA"))
            append(liveId)
            append(ReviewConfig.decode("0 wxexywA"))
            append(status)
            append(ReviewConfig.decode("0 xmqiMrjsA"))
            append(timeInfo)
            append(ReviewConfig.decode("0 viwypxA"))
            append(result)
            append(')')
        }.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelraRaDetailInfo) return false

        if (roundId != other.roundId) return false
        if (liveId != other.liveId) return false
        if (status != other.status) return false
        if (timeInfo != other.timeInfo) return false
        if (result != other.result) return false

        return true
    }

    /**
     * Folds the fields in equals order with the multiplier 31, counting null as 0; with empty ids,
     * status 2 and both parts null, the steps give 0, 0, 2, 62, 1922.
     */
    override fun hashCode(): Int {
        var result1 = roundId?.hashCode() ?: 0
        result1 = 31 * result1 + (liveId?.hashCode() ?: 0)
        result1 = 31 * result1 + status
        result1 = 31 * result1 + (timeInfo?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(roundId)
            writeString(liveId)
            writeInt(status)

            // Each nested part is written inline through its own writeToParcel, so no class name
            // goes into the parcel; the leading 1 or 0 is the only way the creator can tell a
            // present part from null.
            timeInfo?.also {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: also {
                writeInt(0)
            }

            result?.also {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: also {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MelraRaDetailInfo> = MelraRaDetailInfoCreator()
    }
}
