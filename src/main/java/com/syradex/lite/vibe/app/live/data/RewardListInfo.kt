/*
 * Describes one reward list entry, with its type, id, description, count and resource URL all kept
 * as nullable Strings from JSON. RechargeRewardInfo writes entries in sequence through
 * writeToParcel and rebuilds them through CREATOR, and both directions handle the five Strings in
 * declaration order.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

data class RewardListInfo(
    @SerializedName("item_type") val itemType: String?,
    @SerializedName("item_id") val itemId: String?,
    @SerializedName("item_desc") val itemDesc: String?,
    @SerializedName("item_num") val itemNum: String?,
    @SerializedName("item_rsc_url") val itemRscUrl: String?
) : Parcelable {
    /**
     * itemNum is kept as a String, so any numeric use requires conversion by the caller.
     */
    constructor() : this(
        itemType = null,
        itemId = null,
        itemDesc = null,
        itemNum = null,
        itemRscUrl = null
    )

    /**
     * Reads the values by position with no keys, so the sequence must match writeToParcel exactly.
     * A null that was written comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Each String is appended with its label through a helper, and itemRscUrl and a closing
        // ')' finish the text.
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("Vi{evhPmwxMrjs,mxiqX}tiA"))
        ImageProxyHelper.append(builder, itemType, "0 mxiqMhA")
        ImageProxyHelper.append(builder, itemId, "0 mxiqHiwgA")
        ImageProxyHelper.append(builder, itemDesc, "0 mxiqRyqA")
        ImageProxyHelper.append(builder, itemNum, "0 mxiqVwgYvpA")
        return al_2.al(builder, itemRscUrl, ')')
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Adding a field means inserting its write here and its read in the Parcel constructor at
        // the same position.
        dest.apply {
            writeString(itemType)
            writeString(itemId)
            writeString(itemDesc)
            writeString(itemNum)
            writeString(itemRscUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardListInfo> = object : Parcelable.Creator<RewardListInfo> {
            override fun createFromParcel(source: Parcel): RewardListInfo {
                return RewardListInfo(source)
            }

            // This supplies an empty typed array for the framework to fill when it reads arrays of
            // this type.
            override fun newArray(size: Int): Array<RewardListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
