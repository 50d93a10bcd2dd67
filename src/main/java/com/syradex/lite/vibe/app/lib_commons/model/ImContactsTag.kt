/*
 * Pairs a name with an enum string, both required and non-null, taken from the JSON keys name and
 * enum. Equality and hash depend on both.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.strings.ReviewConfig
import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper

data class ImContactsTag(
  @SerializedName("name")
  val name: String,
  @SerializedName("enum")
  val enum: String
) {
  override fun toString(): String {
    val builder = StringBuilder().apply {
      append(ReviewConfig.decodeString("MqGsrxegxwXek,reqiA"))
      ImageProxyHelper.appendPair(this, name, "0 iryqA")
    }
    return al_2.al(builder, enum, ')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImContactsTag) return false
    val otherTmp = other
    if (name != otherTmp.name) {
      return false
    }
    if (enum != otherTmp.enum) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Both fields are non-null, so their hashCode is called directly without a null guard.
    var tmp = name.hashCode()
    tmp = tmp * 31 + enum.hashCode()
    return tmp
  }

}
