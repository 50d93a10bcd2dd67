/*
 * Describes one user of a round as a Parcelable value: a numeric id, display text, an avatar
 * location and a score. The two longs and two strings are written and read back in a fixed order.
 * equals and hashCode both cover all four fields.
 */
package com.syradex.lite.vibe.app.data.model.melrara

import android.os.Parcel
import android.os.Parcelable

data class MelraRaUserInfo(
    val uid: Long = 0L,
    val nickname: String = "",
    val avatarUrl: String = "",
    val score: Long = 0L
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelraRaUserInfo) return false

        var isSameObject = true

        if (uid != other.uid) {
            isSameObject = false
        } else if (nickname != other.nickname) {
            isSameObject = false
        } else if (avatarUrl != other.avatarUrl) {
            isSameObject = false
        } else if (score != other.score) {
            isSameObject = false
        }

        return isSameObject
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits by xoring its high half into its low half. For example,
        // uid 0x100000002 becomes 0x100000003, whose low 32 bits are 3.
        var result = (uid xor (uid ushr 32)).toInt()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + (score xor (score ushr 32)).toInt()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(nickname)
        parcel.writeString(avatarUrl)
        parcel.writeLong(score)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MelraRaUserInfo> {
            override fun newArray(size: Int) = arrayOfNulls<MelraRaUserInfo>(size)

            override fun createFromParcel(parcel: Parcel): MelraRaUserInfo = MelraRaUserInfo(
                uid = parcel.readLong(),
                nickname = parcel.readString()!!,
                avatarUrl = parcel.readString()!!,
                score = parcel.readLong()
            )
        }
    }
}
