package com.syradex.lite.vibe.app.data.model.user

import android.os.Parcel
import android.os.Parcelable
import util.Gender2
import util.UserStatus2

/**
 * A user as the private rooms, moments and user lists show them: profile, country, levels,
 * online state and account status.
 */
data class UserInfo(
    val uid: Long = 0L,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Gender2 = Gender2.None,
    val country: Country? = null,
    val birthday: String? = null,
    val age: Int = 0,
    val utype: String? = null,
    val wealthLevel: Long = 0L,
    val specieLevel: Long = 0L,
    val isOnline: Boolean = false,
    val status: UserStatus2 = UserStatus2.NONE
) : Parcelable {
    /** The uid as text. */
    fun getUidString(): String = uid.toString()

    /** Anchors (the "interviewee" user type) are shown with their anchor level. */
    val isCertified: Boolean
        get() = utype == "interviewee"

    /** The level the lists show: the anchor level for anchors, the wealth level for others. */
    val displayLevel: Long
        get() = if (isCertified) specieLevel else wealthLevel

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeInt(gender.ordinal)
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        parcel.writeString(birthday)
        parcel.writeInt(age)
        parcel.writeString(utype)
        parcel.writeLong(wealthLevel)
        parcel.writeLong(specieLevel)
        parcel.writeInt(if (isOnline) 1 else 0)
        parcel.writeInt(status.ordinal)
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            Gender2.entries[parcel.readInt()],
            if (parcel.readInt() != 0) Country.CountryCreator().createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt() != 0,
            UserStatus2.entries[parcel.readInt()]
        )

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}
