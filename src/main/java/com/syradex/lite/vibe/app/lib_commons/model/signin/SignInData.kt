/*
 * Carries the sign-in countdown, the day items and the next check-in day, filled by Gson and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR must keep the same
 * order: sec, a list flag, the size and each SignInItem, then nextCheckInDay. Items use
 * SignInItem's own parcel layout, so a change there shifts every value read after them.
 */
package com.syradex.lite.vibe.app.lib_commons.model.signin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignInData(
    @SerializedName("countdown_sec") var sec: Int = 0,
    @SerializedName("list") var list: MutableList<SignInItem>? = null,
    @SerializedName("next_check_in_day") var nextCheckInDay: Int = 0,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInData> =
            object : Parcelable.Creator<SignInData> {
                override fun createFromParcel(parcel: Parcel): SignInData {
                    val sec = parcel.readInt()
                    // A leading 0 marks a null list, otherwise the size and the items follow
                    val items: ArrayList<SignInItem>?
                    if (parcel.readInt() == 0) {
                        items = null
                    } else {
                        val size = parcel.readInt()
                        items = ArrayList(size)
                        for (i in 0 until size) {
                            items.add(SignInItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                    // nextCheckInDay comes last because it is written after the list, and reading
                    // it sooner would consume item data.
                    return SignInData(
                        sec,
                        items,
                        parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<SignInData?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(sec)
        // The local copy lets the null check smart-cast the mutable property.
        val items = list
        if (items == null) {
            parcel.writeInt(0)
        } else {
            // An empty list still writes 1 and then size 0, so it comes back as an empty list
            // rather than null.
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(nextCheckInDay)
    }
}
