/*
 * A name and tagEnum pair that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel writes the two strings in declaration order. The nested Creator,
 * exposed as the static CREATOR field, reads them back in that same order to rebuild the object.
 * equals and hashCode treat the two nullable strings as the whole value.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper

data class HotAndLiveSubTag(
  @SerializedName("name")
  val name: String? = "",
  @SerializedName("tag_enum")
  val tagEnum: String? = ""
) : Parcelable {
  override fun toString(): String {
    val builder = StringBuilder().apply {
      append(ReviewConfig.decodeString("LsxErhPmziWyfXek,reqiA"))
      ImageProxyHelper.appendPair(this, name, "0 xekIryqA")
    }
    return al_2.al(builder, tagEnum, ')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HotAndLiveSubTag) return false
    val otherTmp = other
    if (name != otherTmp.name) {
      return false
    }
    if (tagEnum != otherTmp.tagEnum) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // A null name or tagEnum adds 0 to the hash.
    var tmp = name?.hashCode() ?: 0
    tmp = tmp * 31 + (tagEnum?.hashCode() ?: 0)
    return tmp
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order here must match the read order in createFromParcel, or name and tagEnum would
   * swap on the way back.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.name)
    parcel.writeString(this.tagEnum)
  }

  class Creator : Parcelable.Creator<HotAndLiveSubTag> {
    override fun createFromParcel(parcel: Parcel): HotAndLiveSubTag {
      // readString may return null, and the nullable parameters accept it, so a null written value
      // comes back as null rather than the "" default.
      return HotAndLiveSubTag(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<HotAndLiveSubTag?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HotAndLiveSubTag> = Creator()
  }
}
