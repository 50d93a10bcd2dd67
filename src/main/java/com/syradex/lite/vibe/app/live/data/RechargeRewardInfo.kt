/*
 * Holds a recharge reward payload that Gson fills from snake_case JSON keys and that Android
 * passes between components as a Parcelable. The Parcel constructor reads values in exactly the
 * order writeToParcel writes them. First come displayTtl, then the three Booleans as 0/1 Ints,
 * then the optional RewardDetail and the optional list of RewardListInfo. Nested objects are
 * delegated to their own CREATOR and writeToParcel, so a change to either nested type's layout
 * carries into this parcel.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import appenders.BooleanAppender
import com.google.gson.annotations.SerializedName
import app.strings.ReviewConfig
import unnamed.BuilderFinisher
import unnamed.IntAppender

data class RechargeRewardInfo(
    @SerializedName("display_ttl") val displayTtl: Int,
    @SerializedName("had_consumed") val hadConsumed: Boolean,
    @SerializedName("can_enter") val canEnter: Boolean,
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("detail") val detail: RewardDetail?,
    @SerializedName("reward_list") val rewardList: List<RewardListInfo>?
) : Parcelable {
    /**
     * canEnter is the only default set to true, so a default instance counts as enterable while
     * enable stays false.
     */
    constructor() : this(
        displayTtl = 0,
        hadConsumed = false,
        canEnter = true,
        enable = false,
        detail = null,
        rewardList = null
    )

    // Nullable members are preceded by a presence flag (0 = null)
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        if (source.readInt() == 0) {
            null
        } else {
            RewardDetail.CREATOR.createFromParcel(source)
        },
        if (source.readInt() == 0) {
            null
        } else {
            // The list is stored as a size Int followed by that many entries; for example, flag 1
            // and size 2 are followed by two RewardListInfo records. A size of 0 gives an empty
            // list rather than null.
            val listSize = source.readInt()
            val list = ArrayList<RewardListInfo>(listSize)
            for (i in 0 until listSize) {
                list.add(RewardListInfo.CREATOR.createFromParcel(source))
            }
            list
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Field formatting goes through the appender helpers, while detail is appended with
        // StringBuilder.append, which prints "null" when detail is absent.
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("ViglevkiVi{evhMrjs,hmwtpe}XxpA"))
        IntAppender.appendInt(builder, displayTtl, "0 lehGsrwyqihA")
        BooleanAppender.appendBoolean(builder, hadConsumed, "0 gerIrxivA")
        BooleanAppender.appendBoolean(builder, canEnter, "0 irefpiA")
        BooleanAppender.appendBoolean(builder, enable, "0 hixempA")
        return BuilderFinisher.finish(builder.append(detail).append(ReviewConfig.decode("0 vi{evhPmwxA")), rewardList, ')')
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(displayTtl)
            writeInt(if (hadConsumed) 1 else 0)
            writeInt(if (canEnter) 1 else 0)
            writeInt(if (enable) 1 else 0)
            // Each flag must be written before its value and in this sequence, because the Parcel
            // constructor reads by position. Reordering either side makes every later field read
            // the wrong bytes.
            writeInt(if (detail == null) 0 else 1)
            detail?.let {
                it.writeToParcel(dest, flags)
            }
            writeInt(if (rewardList == null) 0 else 1)
            // The size is written first so the reader can presize its ArrayList and know how many
            // entries to consume.
            rewardList?.let { list ->
                dest.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeRewardInfo> = object : Parcelable.Creator<RechargeRewardInfo> {
            override fun createFromParcel(source: Parcel): RechargeRewardInfo {
                return RechargeRewardInfo(source)
            }

            override fun newArray(size: Int): Array<RechargeRewardInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
