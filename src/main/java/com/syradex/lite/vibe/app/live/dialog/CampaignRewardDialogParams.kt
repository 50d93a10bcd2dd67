/*
 * Carries a campaign reward popup's id, rank and item list through a Parcel so the dialog can be
 * rebuilt from its arguments. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order: id, rank, item count, then each item.
 */
package com.syradex.lite.vibe.app.live.dialog

import android.os.Parcel
import android.os.Parcelable
import com.syradex.lite.vibe.app.adapter.CampaignRewardItem
import java.util.ArrayList

data class CampaignRewardDialogParams(
    val popId: String,
    val rank: Int,
    val items: List<CampaignRewardItem>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(popId)
        dest.writeInt(rank)
        // The count goes first so the reader knows how many items follow; an empty list writes 0
        // and reads back as an empty list.
        dest.writeInt(items.size)
        items.forEach {
            // Items are written inline with no class name, so they must be read back through
            // CampaignRewardItem.CREATOR, as createFromParcel does.
            it.writeToParcel(dest, flag)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignRewardDialogParams> {
            override fun createFromParcel(source: Parcel): CampaignRewardDialogParams {
                val id = source.readString()!!
                val rank = source.readInt()
                val itemSize = source.readInt()
                val items = ArrayList<CampaignRewardItem>(itemSize)
                repeat(itemSize) {
                    items.add(CampaignRewardItem.CREATOR.createFromParcel(source))
                }
                return CampaignRewardDialogParams(id, rank, items)
            }


            override fun newArray(size: Int): Array<CampaignRewardDialogParams?> = arrayOfNulls(size)

        }
    }
}
