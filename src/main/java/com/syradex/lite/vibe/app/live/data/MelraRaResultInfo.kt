/*
 * Pairs the top sending and top receiving user of a round, either of which may be absent, so it
 * can be filled from JSON by Gson and carried through a Parcel inside MelraRaDetailInfo. equals
 * and hashCode look only at these two users and rely on MelraRaUserInfo's field-by-field
 * comparison.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

class MelraRaResultInfo(
    @SerializedName("top_send_user") private val topSendUser: MelraRaUserInfo? = null,
    @SerializedName("top_receive_user") private val topReceiveUser: MelraRaUserInfo? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelraRaResultInfo) return false

        if (topSendUser != other.topSendUser) return false
        if (topReceiveUser != other.topReceiveUser) return false

        return true
    }

    /**
     * Two null users hash to 0; otherwise the sender's hash is scaled by 31 before the receiver's
     * hash is added.
     */
    override fun hashCode(): Int {
        var result = topSendUser?.hashCode() ?: 0
        result = 31 * result + (topReceiveUser?.hashCode() ?: 0)
        return result
    }

    /**
     * A missing user appears as the text null between the decoded labels.
     */
    override fun toString(): String {
        return ReviewConfig.decode("TmgoQiViwypxMrjs,xstWirhYwivA") + topSendUser +
            ReviewConfig.decode("0 xstVigimziYwivA") + topReceiveUser + ")"
    }

    /**
     * Each user is written as a 1/0 presence flag followed by its fields inline, sender first.
     * MelraRaResultInfoCreator must read in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            topSendUser?.also {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: also {
                writeInt(0)
            }

            topReceiveUser?.also {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: also {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MelraRaResultInfo> = MelraRaResultInfoCreator()
    }
}
