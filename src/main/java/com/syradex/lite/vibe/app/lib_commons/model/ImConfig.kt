/*
 * Holds two integer settings and one on/off switch that Gson reads from JSON, defaulting to 0, 0
 * and false. toString prints them in order, and equals and hashCode use all three.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.room.query.BoolFormatter
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import unnamed.StringHelper

data class ImConfig(
  @SerializedName("batch_info_page_size")
  val batchInfoPageSize: Int = 0,
  @SerializedName("user_reply_reward_amount")
  val userReplyReward: Int = 0,
  @SerializedName("im_reply_reward_switch")
  val replyRewardSwitch: Boolean = false
) {
  override fun toString(): String {
    val builder = StringBuilder().apply {
      append(ReviewConfig.decodeString("MqGsrjmk,fexglMrjsTekiWm~iA"))
      StringHelper.appendIndexed(this, batchInfoPageSize, "0 ywivVitp}Vi{evhA")
      StringHelper.appendIndexed(this, userReplyReward, "0 vitp}Vi{evhW{mxglA")
    }
    // The switch is appended last, followed by the closing ')'.
    return BoolFormatter.appendBoolChar(builder, replyRewardSwitch, ')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImConfig) return false
    val otherTmp = other
    if (batchInfoPageSize != otherTmp.batchInfoPageSize) {
      return false
    }
    if (userReplyReward != otherTmp.userReplyReward) {
      return false
    }
    if (replyRewardSwitch != otherTmp.replyRewardSwitch) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var tmp = batchInfoPageSize
    tmp = tmp * 31 + userReplyReward
    // The Boolean is hashed as 1231 for true and 1237 for false, the same values
    // java.lang.Boolean.hashCode uses. For example, 2, 3 and true give (2*31+3)*31+1231 = 3246.
    tmp = tmp * 31 + run{
      val tmpThis = replyRewardSwitch
      if (!tmpThis) 1237 else 1231
    }
    return tmp
  }

}
