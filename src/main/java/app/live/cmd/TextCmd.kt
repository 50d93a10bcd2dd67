/*
 * Holds a notification with a single text field, which defaults to an empty string when absent.
 */
package app.live.cmd

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

data class TextCmd(
    @SerializedName("text")
    val text: String? = ""
) : NotificationCmd()
