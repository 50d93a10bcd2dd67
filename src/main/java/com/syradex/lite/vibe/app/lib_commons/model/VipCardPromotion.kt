/*
 * Holds promotion data for a card, mapped from JSON by Gson, and carries it between Android
 * components through a hand-written Parcelable. writeToParcel and createFromParcel must handle the
 * fields in the same order: the total list with its null marker, the schedule list as a size and
 * then its items, the card type, and then the two reward amounts. Both derived amounts pick the
 * first "coin" item and fall back to 0.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VipCardPromotion(
    @SerializedName("total_get_list")
    val totalList: List<ItemList>? = null,
    @SerializedName("schedule_get_list")
    val scheduleList: List<ScheduleGetList> = mutableListOf(),
    @SerializedName("card_type")
    val cardType: String? = "",
    @SerializedName("instant_reward_amount")
    val instantRewardAmount: Int = 0,
    @SerializedName("extra_reward_amount")
    val extraRewardAmount: Int = 0
) : Parcelable {
    // Amount of the first "coin" item in the total list, or 0
    val amount get() = totalList?.find { it.itemType == "coin" }?.itemAmount ?: 0
    // Amount of the first "coin" item of the first scheduled day, or 0
    val firstDayAmount get() = scheduleList.firstOrNull()?.itemList?.find { it.itemType == "coin" }?.itemAmount ?: 0

    /**
     * Naming the companion CREATOR exposes the static creator field that the Parcelable framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<VipCardPromotion> {
        override fun createFromParcel(parcel: Parcel): VipCardPromotion {
            // A leading 0 marks a null total list
            val totalList: ArrayList<ItemList>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ItemList>(size)
                // Items are written by ItemList.writeToParcel, so the layout of its creator must
                // match.
                repeat(size) { list.add(parcelableCreator<ItemList>().createFromParcel(parcel)) }
                list
            }
            // The schedule list has no null marker because the property is non-null, so an empty
            // list round-trips as just a size of 0.
            val scheduleSize = parcel.readInt()
            val scheduleList = ArrayList<ScheduleGetList>(scheduleSize)
            repeat(scheduleSize) { scheduleList.add(ScheduleGetList.createFromParcel(parcel)) }
            // readString may return null, which fits the nullable cardType.
            return VipCardPromotion(
                totalList,
                scheduleList,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VipCardPromotion?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null marker, then size and items
        if (totalList == null) {
            // For example, a null list writes only 0, and a two-item list writes 1, then 2, then
            // both items.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalList.size)
            for (item in totalList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(scheduleList.size)
        for (item in scheduleList) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(cardType)
        parcel.writeInt(instantRewardAmount)
        parcel.writeInt(extraRewardAmount)
    }
}
