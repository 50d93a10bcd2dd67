package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One day of a VIP card's reward schedule (VipCardPromotion.scheduleList): its state (0 to 3, as
 * VipScheduleAdapter styles them) and the items given that day.
 */
data class ScheduleGetList(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("item_list") val itemList: List<ItemList> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(itemList.size)
        for (item in itemList) {
            parcel.writeParcelable(item, flags)
        }
    }

    /** Reads the fields in the order writeToParcel writes them. */
    companion object CREATOR : Parcelable.Creator<ScheduleGetList> {
        override fun createFromParcel(parcel: Parcel): ScheduleGetList {
            val status = parcel.readInt()
            val size = parcel.readInt()
            val items = ArrayList<ItemList>(size)
            repeat(size) {
                parcel.readParcelable<ItemList>(ItemList::class.java.classLoader)?.let { items.add(it) }
            }
            return ScheduleGetList(status, items)
        }

        override fun newArray(size: Int): Array<ScheduleGetList?> = arrayOfNulls(size)
    }
}
