package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/** Something the user uploaded passed review. */
data class AuditPassCmd(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("audit_type") val auditType: String? = null,
) : NotificationCmd()
