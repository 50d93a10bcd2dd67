/*
 * Rebuilds a MelraRaDetailInfo from a Parcel by reading the sequence its writeToParcel emits: two
 * strings, the status, then each optional part behind its flag.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable

class MelraRaDetailInfoCreator : Parcelable.Creator<MelraRaDetailInfo> {
    override fun createFromParcel(parcel: Parcel): MelraRaDetailInfo {
        return parcel.run {
            val roundId = readString()
            val liveId = readString()
            val status = readInt()

            // Only a flag of 0 means absent; any other value makes the nested creator read the
            // part's fields from the current position.
            val timeInfo = readInt().let {
                if (it == 0) null else MelraRaTimeInfo.CREATOR.createFromParcel(this)
            }

            val result = readInt().let {
                if (it == 0) null else MelraRaResultInfo.CREATOR.createFromParcel(parcel)
            }

            MelraRaDetailInfo(roundId, liveId, status, timeInfo, result)
        }
    }

    override fun newArray(size: Int): Array<MelraRaDetailInfo?> {
        return arrayOfNulls(size)
    }
}
