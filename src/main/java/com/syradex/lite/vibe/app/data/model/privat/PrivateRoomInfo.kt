/*
 * Holds one private room's uid, owner, title, review count, call-ability status and theme, and
 * moves them across Android Parcels. writeToParcel writes the fields in a fixed order, putting an
 * int flag (0 for null, 1 otherwise) before each nullable object or enum. CREATOR.createFromParcel
 * reads that same sequence back, so the two methods must always change together. The two
 * isCallAbility checks compare the status with one CallAbilityStatus constant each, so a null
 * status makes both false.
 */
package com.syradex.lite.vibe.app.data.model.privat

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import app.timing2.CallAbilityStatus
import com.syradex.lite.vibe.app.data.model.user.UserInfo

data class PrivateRoomInfo(
    val uid: Long = 0,
    val userInfo: UserInfo? = null,
    var title: String? = null,
    private var positiveReviews: Long = 0,
    var callAbilityStatus: CallAbilityStatus? = null,
    var useTheme: PrivateRoomThemeInfo? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrivateRoomInfo> {
            override fun createFromParcel(parcel: Parcel): PrivateRoomInfo {
                return PrivateRoomInfo(
                    uid = parcel.readLong(),
                    userInfo = parcel.readInt().let { result ->
                        when(result) {
                            // A 0 flag means writeToParcel found no userInfo and wrote nothing
                            // more for it, so the nested creator must not run.
                            0 -> null
                            else -> UserInfo.CREATOR.createFromParcel(parcel)
                        }
                    },
                    title = parcel.readString(),
                    positiveReviews = parcel.readLong(),
                    callAbilityStatus = parcel.readInt().let { result ->
                        when(result) {
                            0 -> null
                            else -> CallAbilityStatus.valueOf(parcel.readString()!!)
                        }
                    },
                    useTheme = parcel.readInt().let { result ->
                        when(result) {
                            0 -> null
                            else -> PrivateRoomThemeInfo.CREATOR.createFromParcel(parcel)
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<PrivateRoomInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns false both for other statuses and when the status is null.
     */
    fun isCallAbilityOn(): Boolean {
        return callAbilityStatus == CallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_ON
    }

    fun isCallAbilityNone(): Boolean {
        return callAbilityStatus == CallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE
    }

    // Field labels are kept encoded and decoded at runtime
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("TvmzexiVssqMrjs,ymhA"))
        builder.append(uid)
        builder.append(ReviewConfig.decode("0 ywivMrjsA"))
        builder.append(userInfo)
        builder.append(ReviewConfig.decode("0 xmxpiA"))
        builder.append(title)
        builder.append(ReviewConfig.decode("0 tswmxmziVizmi{wA"))
        builder.append(positiveReviews)
        builder.append(ReviewConfig.decode("0 geppEfmpmx}WxexywA"))
        return builder.append(callAbilityStatus).append(ReviewConfig.decode("0 ywiXliqiA")).append(useTheme).append(')').toString()
    }

override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        if(userInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeLong(positiveReviews)
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null inside
        // the else branch.
        val callAbilityStatus = this.callAbilityStatus
        if(callAbilityStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(callAbilityStatus.name)
        }
        val useTheme = this.useTheme
        if(useTheme == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            useTheme.writeToParcel(parcel, flags)
        }
    }
}
