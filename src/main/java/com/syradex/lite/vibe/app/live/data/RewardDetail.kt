/*
 * Carries the reward detail held by RechargeRewardInfo: a discount percent, VIP days, a cash level
 * and a portrait frame with its image URL. Gson reads it from JSON, and it travels through a
 * Parcel as four Ints followed by the nullable URL String.
 */
package com.syradex.lite.vibe.app.live.data

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import app.strings.ReviewConfig
import unnamed.IntAppender

data class RewardDetail(
        @SerializedName("discount_percent") val discountPercent: Int,
        @SerializedName("portrait_frame_url") val portraitFrameUrl: String?,
        @SerializedName("vip_days") val vipDays: Int,
        @SerializedName("cash_level") val cashLevel: Int,
        @SerializedName("portrait_frame") val portraitFrame: Int
) : Parcelable {
  /**
   * portraitFrameUrl defaults to an empty string here rather than null.
   */
  constructor() : this(
          discountPercent = 0,
          vipDays = 0,
          cashLevel = 0,
          portraitFrame = 0,
          portraitFrameUrl = ""
  )

  /**
   * Named arguments let the reads follow the parcel order, which is four Ints then the String,
   * while each value still lands on the correct property despite the different declaration order.
   */
  constructor(source: Parcel) : this(
          discountPercent = source.readInt(),
          vipDays = source.readInt(),
          cashLevel = source.readInt(),
          portraitFrame = source.readInt(),
          portraitFrameUrl = source.readString()
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    // The Int fields go through IntAppender with their labels, and the URL and a closing ')' are
    // added last.
    val builder = StringBuilder()
    builder.append(ReviewConfig.decode("Vi{evhHixemp,hmwgsyrxTivgirxA"))
    IntAppender.appendInt(builder, discountPercent, "0 zmtHe}wA")
    IntAppender.appendInt(builder, vipDays, "0 gewlPizipA")
    IntAppender.appendInt(builder, cashLevel, "0 tsvxvemxJveqiA")
    IntAppender.appendInt(builder, portraitFrame, "0 tsvxvemxJveqiYvpA")
    return al_2.al(builder, portraitFrameUrl, ')')
  }

  // Hashes in field order, which differs from the constructor's parameter order
  override fun hashCode(): Int {
    // For example, with discountPercent 10, vipDays 7, cashLevel 0 and portraitFrame 1, the value
    // is ((10*31+7)*31+0)*31+1 = 304638, times 31 = 9443778. The URL hash, or 0 when the URL is
    // null, is added next. Int overflow wraps silently.
    val result = (((discountPercent * 31 + vipDays) * 31 + cashLevel) * 31 + portraitFrame) * 31
    return result + (portraitFrameUrl?.hashCode() ?: 0)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // This must stay in step with the Parcel constructor's read order. writeString accepts null,
      // so a null URL comes back as null.
      writeInt(discountPercent)
      writeInt(vipDays)
      writeInt(cashLevel)
      writeInt(portraitFrame)
      writeString(portraitFrameUrl)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RewardDetail> = object : Parcelable.Creator<RewardDetail> {
      override fun createFromParcel(source: Parcel): RewardDetail = RewardDetail(source)

      override fun newArray(size: Int): Array<RewardDetail?> = arrayOfNulls(size)
    }
  }
}
