/*
 * Holds one gift's id, name, icon, type, displayed coin count and amount, and carries them through
 * an Android Parcel. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them, and CREATOR hands that constructor to the platform.
 */
package com.syradex.lite.vibe.app.data.model.gift

import android.os.Parcel
import android.os.Parcelable

data class Gift(val giftId: Long, val giftName: String?, val giftIcon: String?, val giftType: String?, val giftDisplayCoins: Long, val amount: Long) :
    Parcelable {

    /**
     * Reads must keep the same order and types as writeToParcel. A name, icon or type written as
     * null comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readLong(),
        source.readLong()
    )

    constructor() : this(0, null, null, null, 0, 0)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(giftId)
        writeString(giftName)
        writeString(giftIcon)
        writeString(giftType)
        writeLong(giftDisplayCoins)
        writeLong(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Gift> = object :
            Parcelable.Creator<Gift> {
            override fun createFromParcel(source: Parcel): Gift = Gift(source)

            override fun newArray(size: Int): Array<Gift?> = arrayOfNulls(size)

        }
    }

}
