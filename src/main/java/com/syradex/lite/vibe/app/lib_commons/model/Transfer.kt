package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Who stands behind a call that an agent hands on: the caller, the anchor and the agent. The
 * call screens show the agent when there is one.
 */
@Parcelize
data class Transfer(
    @SerializedName("caller_id") val callerId: String? = null,
    @SerializedName("anchor_id") val anchorId: String? = null,
    @SerializedName("agent_id") val agentId: String? = null,
    @SerializedName("agent_name") val agentName: String? = null,
    @SerializedName("agent_avatar") val agentAvatar: String? = null
) : Parcelable {
    /** True when the call came through an agent. */
    val isAgentExist: Boolean
        get() = !agentId.isNullOrEmpty()
}
