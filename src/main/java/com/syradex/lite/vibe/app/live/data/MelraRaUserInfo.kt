/*
 * Holds one user's id, nickname, avatar URL and score as parsed by Gson, and flattens them into a
 * Parcel as three strings followed by an int. Unlike the outer types it needs no presence flags,
 * because writeString and readString carry null strings themselves and the score is a plain Int.
 * MelraRaUserInfoCreator reads the four values back in the same order.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

class MelraRaUserInfo(
    @SerializedName("uid") private val uid: String? = "",
    @SerializedName("nickname") private val nickName: String? = "",
    @SerializedName("avatar_url") private val avatarUrl: String? = "",
    @SerializedName("score") private val score: Int = 0,
) : Parcelable {
    @Suppress("StringBuilderVal")
    override fun toString(): String {
        // Produces a labelled dump of the four fields with labels from ReviewConfig.decode; null
        // strings print as null.
        return StringBuilder().apply {
            append(ReviewConfig.decode("TmgoQiYwivMrjs,ymhA"))
            append(uid)
            append(ReviewConfig.decode("0 rmgoReqiA"))
            append(nickName)
            append(ReviewConfig.decode("0 ezexevYvpA"))
            append(avatarUrl)
            append(ReviewConfig.decode("0 wgsviA"))
            append(score)
            append(')')
        }.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelraRaUserInfo) return false

        if (uid != other.uid) return false
        if (nickName != other.nickName) return false
        if (avatarUrl != other.avatarUrl) return false
        if (score != other.score) return false

        return true
    }

    /**
     * With all three strings empty, as the defaults are, and a score of 5, the steps give 0, 0, 0,
     * 5.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + score
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(uid)
            writeString(nickName)
            writeString(avatarUrl)
            writeInt(score)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MelraRaUserInfo> = MelraRaUserInfoCreator()
    }
}
