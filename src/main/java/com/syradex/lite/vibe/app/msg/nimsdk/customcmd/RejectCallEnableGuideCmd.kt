/*
 * Names the anchor through anchorUid, read from the "anchor_uid" key.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

data class RejectCallEnableGuideCmd(
    @SerializedName("anchor_uid")
    val anchorUid: String
) :
    NotificationCmd()
