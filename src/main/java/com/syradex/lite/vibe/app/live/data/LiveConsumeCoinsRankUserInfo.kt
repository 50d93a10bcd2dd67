/*
 * Carries one user entry of a live coin-consumption ranking: Gson fills it from JSON by the
 * serialized names, and it moves between Android components as a Parcelable. equals and hashCode
 * cover all five fields, and toString builds its text through helper appends. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem
import strings.StringCodec
import unnamed.IntHelper
import unnamed.StringHelper

data class LiveConsumeCoinsRankUserInfo(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("utype")
    val utype: String? = null,
    @SerializedName("display_level")
    val displayLevel: Int = 0,
    @SerializedName("avatar_frame")
    val avatarFrame: BagResItem? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveConsumeCoinsRankUserInfo) return false

        if (uid != other.uid) return false
        if (utype != other.utype) return false
        if (avatarUrl != other.avatarUrl) return false
        if (displayLevel != other.displayLevel) return false
        if (avatarFrame != other.avatarFrame) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so entries with null uid, utype,
        // avatarUrl or avatarFrame still hash without throwing. The 31 multiplier chains the five
        // fields in a fixed order.
        var result = uid.hashCode()
        result = 31 * result + utype.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + displayLevel
        result = 31 * result + avatarFrame.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("PmziGsrwyqiGsmrwVeroYwivMrjs,ymhA"))
        StringHelper.append(builder, uid, "0 yx}tiA")
        StringHelper.append(builder, utype, "0 ezexevYvpA")
        StringHelper.append(builder, avatarUrl, "0 hmwtpe}PizipA")
        IntHelper.appendInt(builder, displayLevel, "0 ezexevJveqiA")
        return builder.append(avatarFrame).append(')').toString()
    }

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out as uid, utype, avatarUrl, displayLevel, avatarFrame, and createFromParcel
     * reads them in that same order, so adding or reordering a write here needs the same change
     * there.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(utype)
        parcel.writeString(avatarUrl)
        parcel.writeInt(displayLevel)
        parcel.writeSerializable(avatarFrame)
    }

    companion object CREATOR : Parcelable.Creator<LiveConsumeCoinsRankUserInfo> {
        public override fun createFromParcel(parcel: Parcel): LiveConsumeCoinsRankUserInfo {
            val uid = parcel.readString()
            val utype = parcel.readString()
            val avatarUrl = parcel.readString()
            val displayLevel = parcel.readInt()
            val avatarFrame = parcel.readSerializable() as BagResItem?
            return LiveConsumeCoinsRankUserInfo(uid, utype, displayLevel, avatarFrame, avatarUrl)
        }
        public override fun newArray(size: Int): Array<LiveConsumeCoinsRankUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
