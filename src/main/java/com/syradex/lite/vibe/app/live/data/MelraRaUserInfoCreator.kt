/*
 * Rebuilds a MelraRaUserInfo by reading uid, nickname, avatar URL and score in the order
 * MelraRaUserInfo.writeToParcel writes them; a string written as null comes back as null.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable

class MelraRaUserInfoCreator : Parcelable.Creator<MelraRaUserInfo> {
    override fun createFromParcel(parcel: Parcel): MelraRaUserInfo {
        return parcel.run {
            val uid = readString()
            val nickname = readString()
            val avatarUrl = readString()
            val score = readInt()

            MelraRaUserInfo(uid, nickname, avatarUrl, score)
        }
    }

    override fun newArray(size: Int): Array<MelraRaUserInfo?> {
        return arrayOfNulls(size)
    }
}
