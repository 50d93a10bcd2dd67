/*
 * Groups a quickGift object and a list of quickMsg strings read from JSON. Both are var and
 * default to a new GiftInfo and to EmptyItems. toString, equals and hashCode rely on those values'
 * own methods.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.collections.EmptyList as EmptyItems
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import unnamed.TextHelper

data class ImMaterial(
  @SerializedName("quick_gift")
  var quickGift: GiftInfo = GiftInfo(),
  @SerializedName("quick_msg")
  var quickMsg: List<String> = EmptyItems
) {
  override fun toString(): String {
    val builder = StringBuilder().apply {
      append(ReviewConfig.decodeString("MqQexivmep,uymgoKmjxA"))
      // quickGift contributes its own toString text at this point.
      append(quickGift)
      append(ReviewConfig.decodeString("0 uymgoQwkA"))
    }
    return TextHelper.appendList(builder, quickMsg, ')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImMaterial) return false
    val otherTmp = other
    if (quickGift != otherTmp.quickGift) {
      return false
    }
    // List equality compares size and then elements in order, so the same messages in a different
    // order are unequal.
    if (quickMsg != otherTmp.quickMsg) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var tmp = quickGift.hashCode()
    tmp = tmp * 31 + quickMsg.hashCode()
    return tmp
  }

}
