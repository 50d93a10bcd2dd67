/*
 * Reads a MelraRaResultInfo back from a Parcel as two flagged users, sender before receiver,
 * matching MelraRaResultInfo.writeToParcel.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable

class MelraRaResultInfoCreator : Parcelable.Creator<MelraRaResultInfo> {
    override fun createFromParcel(parcel: Parcel): MelraRaResultInfo {
        return parcel.run {
            // A flag of 0 yields null and reads nothing more; any other value hands the following
            // fields to MelraRaUserInfo's creator.
            val topSendUser = readInt().let {
                if (it == 0) null else MelraRaUserInfo.CREATOR.createFromParcel(this)
            }
            val topReceiveUser = readInt().let {
                if (it == 0) null else MelraRaUserInfo.CREATOR.createFromParcel(this)
            }

            MelraRaResultInfo(topSendUser, topReceiveUser)
        }
    }

    override fun newArray(size: Int): Array<MelraRaResultInfo?> {
        return arrayOfNulls(size)
    }
}
