package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/**
 * Base of the server commands that arrive as IM custom notifications. NotificationParser picks the
 * subclass from cmd_id; an id it does not map yields a bare NotificationCmd carrying only the id.
 */
open class NotificationCmd {
    @SerializedName("cmd_id")
    var cmdId: Int = 0
}
