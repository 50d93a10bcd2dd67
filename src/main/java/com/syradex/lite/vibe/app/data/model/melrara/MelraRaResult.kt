/*
 * Pairs the top sending user and the top receiving user of a round, either of which may be absent,
 * and makes the pair Parcelable. Each user is written as a flag followed by that user's own
 * fields. createFromParcel reads flag then user in the same order, so the sending user must stay
 * first.
 */
package com.syradex.lite.vibe.app.data.model.melrara

import android.os.Parcel
import android.os.Parcelable

data class MelraRaResult(
    val topSendUser: MelraRaUserInfo? = null,
    val topReceiveUser: MelraRaUserInfo? = null
) : Parcelable {
    /**
     * Equal only when both users match under MelraRaUserInfo equality; null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelraRaResult) return false

        var isSameObject = true

        if (topSendUser != other.topSendUser) {
            isSameObject = false
        } else if (topReceiveUser != other.topReceiveUser) {
            isSameObject = false
        }

        return isSameObject
    }

    override fun hashCode(): Int {
        // A missing user contributes 0, so a result with both users missing hashes to 0.
        var result = topSendUser?.hashCode() ?: 0
        result = 31 * result + (topReceiveUser?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each user is preceded by 0 when missing, 1 when present
        if (topSendUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topSendUser!!.writeToParcel(parcel, flags)
        }
        if (topReceiveUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topReceiveUser!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MelraRaResult> {
            override fun newArray(size: Int) = arrayOfNulls<MelraRaResult>(size)

            override fun createFromParcel(parcel: Parcel): MelraRaResult = MelraRaResult(
                topSendUser = if (parcel.readInt() == 0) null else MelraRaUserInfo.CREATOR.createFromParcel(
                    parcel
                ),
                topReceiveUser = if (parcel.readInt() == 0) null else MelraRaUserInfo.CREATOR.createFromParcel(
                    parcel
                )
            )
        }
    }
}
