/*
 * Carries eight string fields, several bound to snake_case JSON keys through Gson, and defines
 * value equality over all of them. toString builds labelled text in declaration order. equals
 * compares field by field and stops at the first mismatch. hashCode folds the same eight fields,
 * so equal records hash alike.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.strings.ReviewConfig
import androidx.appcompat.view.menu.al_2
import com.google.gson.annotations.SerializedName
import unnamed.ImageProxyHelper

/**
 * nimClientState, chatLiveVolume and liveId have no default and are nullable, so every caller must
 * pass them, even as null. The other five fields default to the empty string.
 */
data class HeartBeatRec(
  val uid: String = "",
  val status: String = "",
  val time: String = "",
  @SerializedName("nim_client_state")
  val nimClientState: String?,
  @SerializedName("status_reason")
  val statusReason: String = "",
  @SerializedName("chat_live_volume")
  var chatLiveVolume: String?,
  @SerializedName("live_id")
  var liveId: String?,
  @SerializedName("room_call_id")
  var roomCallId: String = ""
) {
  override fun toString(): String {
    // Pairs are appended in declaration order, and roomCallId is added last together with the
    // closing ')'.
    val builder = StringBuilder().apply {
      append(ReviewConfig.decodeString("LievxFiexVig,ymhA"))
      ImageProxyHelper.appendPair(this, uid, "0 wxexywA")
      ImageProxyHelper.appendPair(this, status, "0 xmqiA")
      ImageProxyHelper.appendPair(this, time, "0 rmqGpmirxWxexiA")
      ImageProxyHelper.appendPair(this, nimClientState, "0 wxexywViewsrA")
      ImageProxyHelper.appendPair(this, statusReason, "0 glexPmziZspyqiA")
      ImageProxyHelper.appendPair(this, chatLiveVolume, "0 pmziMhA")
      ImageProxyHelper.appendPair(this, liveId, "0 vssqGeppMhA")
    }
    return al_2.al(builder, roomCallId, ')')
  }

  /**
   * This field list and the one in hashCode must stay in step. A field hashed but not compared
   * would let equal records hash differently.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HeartBeatRec) return false
    val otherTmp = other
    if (uid != otherTmp.uid) {
      return false
    }
    if (status != otherTmp.status) {
      return false
    }
    if (time != otherTmp.time) {
      return false
    }
    if (nimClientState != otherTmp.nimClientState) {
      return false
    }
    if (statusReason != otherTmp.statusReason) {
      return false
    }
    if (chatLiveVolume != otherTmp.chatLiveVolume) {
      return false
    }
    if (liveId != otherTmp.liveId) {
      return false
    }
    if (roomCallId != otherTmp.roomCallId) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var tmp = uid.hashCode()
    tmp = tmp * 31 + status.hashCode()
    tmp = tmp * 31 + time.hashCode()
    // A null nullable field contributes 0, so hashCode never calls a method on null.
    tmp = tmp * 31 + (nimClientState?.hashCode() ?: 0)
    tmp = tmp * 31 + statusReason.hashCode()
    tmp = tmp * 31 + (chatLiveVolume?.hashCode() ?: 0)
    tmp = tmp * 31 + (liveId?.hashCode() ?: 0)
    tmp = tmp * 31 + roomCallId.hashCode()
    return tmp
  }

}
