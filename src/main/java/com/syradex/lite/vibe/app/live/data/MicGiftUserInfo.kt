/*
 * Holds a seat position and a user's uid, nickname, avatar and role, built from a LiveMicUserInfo
 * seat or a UserInfo profile, and tracks a selection flag that notifies bound views. As a data
 * class, its equals, hashCode and copy use only the five constructor fields. It crosses components
 * as a Parcelable, written and read in the same field order.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.view.menu.al_2
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import strings.StringCodec
import unnamed.IntHelper
import unnamed.StringHelper

data class MicGiftUserInfo(
    var position: Int = 1,
    var uid: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var role: String? = null
) : androidx.databinding.BaseObservable(),
    Parcelable {

    val isOwner: Boolean
        get() = role == "owner"

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(position)
            writeString(uid)
            writeString(nickName)
            writeString(avatarUrl)
            writeString(role)
        }
    }
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel; an
     * instance rebuilt from a parcel always starts unselected.
     */
    var isSelect = false
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

    fun setPositionFirst() {
        position = 1
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("QmgKmjxYwivMrjs,tswmxmsrA"))
        IntHelper.appendInt(builder, position, "0 ymhA")
        StringHelper.append(builder, uid, "0 rmgoReqiA")
        StringHelper.append(builder, nickName, "0 ezexevYvpA")
        StringHelper.append(builder, avatarUrl, "0 vspiA")
        return al_2.al(builder, role, ')')
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MicGiftUserInfo> = object : Parcelable.Creator<MicGiftUserInfo> {
            override fun createFromParcel(source: Parcel): MicGiftUserInfo =
                MicGiftUserInfo().apply {
                    position = source.readInt()
                    uid = source.readString()
                    nickName = source.readString()
                    avatarUrl = source.readString()
                    role = source.readString()
                }

            override fun newArray(size: Int): Array<MicGiftUserInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * position takes micId, which is -1 on a LiveMicUserInfo whose id was never set. Nickname and
     * avatar are null when the seat has no user info.
     */
    constructor(info: LiveMicUserInfo):this(
        info.micId,
            info.uid,
            info.micSeatUserInfo?.getNickname(),
            info.micSeatUserInfo?.getAvatarUrl(),
            info.role
    )

    /**
     * A profile user always gets position 1 and a null role, so isOwner is false.
     */
    constructor(userInfo: UserInfo):this(1, userInfo.uid, userInfo.nickName, userInfo.avatarUrl, null)

}
