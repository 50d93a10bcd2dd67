/*
 * Holds a Long ts and an integer refreshLogin, which Gson reads from the JSON key refresh_login.
 * It has hand-written toString, equals and hashCode that use both fields.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.strings.ReviewConfig
import FormatUtil.MessageBuilder2
import com.google.gson.annotations.SerializedName
import unnamed.LogHelper

data class HeartBeatInfo(
  var ts: Long = 0,
  @SerializedName("refresh_login")
  val refreshLogin: Int
) {
  override fun toString(): String {
    val builder = StringBuilder().apply {
      append(ReviewConfig.decodeString("LievxFiexMrjs,xwA"))
      // ts is written with its label first, and refreshLogin is added by the return step together
      // with the closing ')'.
      LogHelper.appendLongAndString(this, ts, "0 vijviwlPskmrA")
    }
    return MessageBuilder2.appendIntChar(builder, refreshLogin, ')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HeartBeatInfo) return false
    val otherTmp = other
    if (ts != otherTmp.ts) {
      return false
    }
    if (refreshLogin != otherTmp.refreshLogin) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var tmp = ts.hashCode()
    // Combines the Long hash of ts with refreshLogin using the multiplier 31. For example, ts 5
    // and refreshLogin 1 give 5*31+1 = 156.
    tmp = tmp * 31 + refreshLogin
    return tmp
  }

}
